package app.providers

import app.shoppinglist.model.ShoppingListSuggestion
import io.reactivex.a0_2
import shoppinglist.data.ShoppingListDataSource

class GetItemSuggestionsUseCase(private val repository: ShoppingListDataSource) {

    /** Returns suggested items. */
    fun getSuggestions(amount: Int = 15): a0_2<List<ShoppingListSuggestion>> {
        return repository.getSuggestedItems(amount)
    }
}
