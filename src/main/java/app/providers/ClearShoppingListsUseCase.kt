package app.providers

import io.reactivex.Completable
import shoppinglist.data.ShoppingListDataSource

class ClearShoppingListsUseCase(private val repository: ShoppingListDataSource) {

    /**
     * Despite the name, only completed items are cleared, not the lists themselves.
     */
    fun clear(): Completable {
        return repository.clearCompletedItems()
    }
}
