/*
 * Returns the data source's getCurrentListId Single unchanged, emitting whatever String that call
 * yields.
 */
package app.providers

import javax.inject.Inject
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class GetShoppingListNameUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    fun getName(): Single<String> {
        return repository.getCurrentListId()
    }
}
