package app.providers

import io.reactivex.a0_2
import shoppinglist.data.ShoppingListDataSource

class GetShoppingListNameUseCase(private val repository: ShoppingListDataSource) {

    /**
     * Despite the name, this returns the current list id from the data source.
     */
    fun getName(): a0_2<String> {
        return repository.getCurrentListId()
    }
}
