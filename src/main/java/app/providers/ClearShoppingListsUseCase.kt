/*
 * Passes the data source's clearCompletedItems Completable straight to the caller, adding no logic
 * of its own.
 */
package app.providers

import javax.inject.Inject
import io.reactivex.Completable
import shoppinglist.data.ShoppingListDataSource

class ClearShoppingListsUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    fun clear(): Completable {
        return repository.clearCompletedItems()
    }
}
