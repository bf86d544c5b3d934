package app.providers

import app.shoppinglist.model.ShoppingListUnit
import io.reactivex.a0_2
import shoppinglist.data.ShoppingListDataSource

class ObserveLabelsUseCase(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListUnit] entries. */
    fun observeLabels(): a0_2<List<ShoppingListUnit>> {
        return repository.getCategories()
    }
}
