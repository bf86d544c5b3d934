/*
 * Fetches ShoppingListUnit entries through the data source's getCategories and returns that Single
 * unchanged; no mapping or filtering happens here.
 */
package app.providers

import javax.inject.Inject
import app.shoppinglist.model.ShoppingListUnit
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class ObserveLabelsUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListUnit] entries. */
    fun observeLabels(): Single<List<ShoppingListUnit>> {
        return repository.getCategories()
    }
}
