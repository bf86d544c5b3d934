/*
 * Passes the given name to the data source's renameList and returns that Completable unchanged.
 */
package app.providers

import javax.inject.Inject
import io.reactivex.Completable
import shoppinglist.data.ShoppingListDataSource

class CreateListByNameUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    fun create(name: String): Completable {
        return repository.renameList(name)
    }
}
