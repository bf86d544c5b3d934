/*
 * Fetches the category list through the data source's getPromotions and returns that Single to the
 * caller unchanged.
 */
package app.providers

import javax.inject.Inject
import app.shoppinglist.model.ShoppingListCategory
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class ObserveItemsUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /** Returns all [ShoppingListCategory] entries. */
    fun observeItems(): Single<List<ShoppingListCategory>> {
        return repository.getPromotions()
    }
}
