/*
 * Holds the suggestion lists behind the search screen and per-item amounts keyed by name hash. The
 * relay carries either the selected list or the latest query results, whichever was set last.
 * Observers get that list with the recorded amounts applied. getSuggestions merges the selected
 * and all cached results for submission.
 */
package app.search

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.shoppinglist.model.ShoppingListSuggestion

class SuggestionsResults {

    private val selected = mutableListOf<ShoppingListSuggestion>()

    private val queryResults = mutableListOf<ShoppingListSuggestion>()

    /**
     * Every query result received so far; never cleared, so [getSuggestions] also covers earlier searches.
     */
    private val cachedResults = mutableListOf<ShoppingListSuggestion>()

    private val suggestionsRelay: BehaviorRelay<List<ShoppingListSuggestion>> =
        BehaviorRelay.create()

    private val amountMap = ObservableMap<Long, Int>()

    /**
     * A recorded amount overrides the suggestion's own. With no entry, for example after setting
     * 0, the original amount is kept.
     */
    private fun List<ShoppingListSuggestion>.applyAmount() = map {
        it.copy(
            amount = amountMap[it.nameHash] ?: it.amount
        )
    }

    fun addSelected(items: List<ShoppingListSuggestion>) {
        selected.addAll(items)
        suggestionsRelay.accept(selected)
    }

    fun setQueryResults(items: List<ShoppingListSuggestion>) {
        queryResults.clear()
        queryResults.addAll(items)
        cachedResults.addAll(items)
        suggestionsRelay.accept(queryResults)
    }

    fun clearQueryResults() {
        queryResults.clear()
        suggestionsRelay.accept(selected)
    }

    fun getSuggestions(): List<ShoppingListSuggestion> {
        // LinkedHashSet drops equal suggestions and keeps first-seen order, so selected items come
        // before searched ones.
        val total = LinkedHashSet<ShoppingListSuggestion>()
        total.addAll(selected)
        total.addAll(cachedResults)
        return total.toList().applyAmount().filter { it.amount > 0 }
    }

    fun observeSuggestions(): Observable<List<ShoppingListSuggestion>> {
        return suggestionsRelay.hide().map { it.applyAmount() }
    }

    fun isQueryEmpty() = queryResults.isEmpty()

    fun isSelectedEmpty() = selected.isEmpty()

    fun isSelectedItems(): Observable<Boolean> {
        return amountMap.getEmptyStream()
    }

    /**
     * Only positive amounts are stored; 0 or less removes the entry.
     */
    fun setAmount(id: Long, amount: Int) {
        amountMap.putIf(
            id,
            amount
        ) { it > 0 }
    }

}
