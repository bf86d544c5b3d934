/*
 * Runs a suggestion search through the data source, returning its Single.
 */
package app.providers

import javax.inject.Inject
import io.reactivex.Single
import app.shoppinglist.model.ShoppingListSuggestion
import shoppinglist.data.ShoppingListDataSource

class SearchItemsUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /**
     * Searches for items matching the given query.
     */
    fun search(amount: Int = 5, query: String): Single<List<ShoppingListSuggestion>> {
        // Argument order flips here: query goes first, then amount, which defaults to 5 when
        // omitted.
        return repository.searchItems(query, amount)
    }
}
