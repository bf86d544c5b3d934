package app.providers

import app.shoppinglist.model.ShoppingListUnit
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class ObserveLabelsUseCase(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListUnit] entries. */
    fun observeLabels(): Single<List<ShoppingListUnit>> {
        return repository.getCategories()
    }
}
