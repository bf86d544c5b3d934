/*
 * Returns the data source's getLists Single unchanged; being a Single, it delivers one list
 * snapshot or an error rather than ongoing updates.
 */
package app.providers

import javax.inject.Inject
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class ObserveShoppingListsUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /** Returns all available [ShoppingList]s. */
    fun observeAll(): Single<List<ShoppingList>> {
        return repository.getLists()
    }
}
