package app.providers

import app.shoppinglist.model.ShoppingListCategory
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class ObserveItemsUseCase(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListCategory] entries. */
    fun observeItems(): Single<List<ShoppingListCategory>> {
        return repository.getPromotions()
    }
}
