/*
 * Fetches suggested items from the data source as a one-shot Single.
 */
package app.providers

import javax.inject.Inject
import app.shoppinglist.model.ShoppingListSuggestion
import io.reactivex.Single
import shoppinglist.data.ShoppingListDataSource

class GetItemSuggestionsUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /** Returns suggested items. */
    fun getSuggestions(amount: Int = 15): Single<List<ShoppingListSuggestion>> {
        // amount defaults to 15 when omitted and is passed on unchecked.
        return repository.getSuggestedItems(amount)
    }
}
