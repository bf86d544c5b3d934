package app.providers

import app.shoppinglist.model.ShoppingListCategory
import io.reactivex.a0_2
import shoppinglist.data.ShoppingListDataSource

class ObserveItemsUseCase(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListCategory] entries. */
    fun observeItems(): a0_2<List<ShoppingListCategory>> {
        return repository.getPromotions()
    }
}
