/*
 * Fetches ShoppingListQuantity entries through the data source's getStores and returns that Single
 * as is, so it emits once or fails rather than streaming updates.
 */
package app.providers

import javax.inject.Inject
import app.shoppinglist.model.ShoppingListQuantity
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class ObserveMembersUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListQuantity] entries. */
    fun observeMembers(): Single<List<ShoppingListQuantity>> {
        return repository.getStores()
    }
}
