/*
 * Drives the add-items screen. Popular items and debounced search results flow into
 * SuggestionsResults, whose stream is turned into list rows. Amount changes on a row are recorded
 * there and in the ItemAmountController, and hasChanges tracks whether any positive amount is set.
 * onDoneClick sends every suggestion with a positive amount to the load use case, tracks it
 * against the last active list id and opens the list tab.
 */
package app.search

import app.amounts.ItemAmountController
import app.databinding.BR
import app.binding.trackItemAdded
import app.di2.DialogManager
import app.menu.model.TrackingManager
import app.providers.GetItemSuggestionsUseCase
import app.providers.LoadItemsUseCase
import app.providers.SearchItemsUseCase
import app.shoppinglist.model.ShoppingListSuggestion
import app.providers.FetchShoppingListUseCase
import com.jakewharton.rxrelay2.PublishRelay
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import shoppinglist.ShoppingListRouter
import shoppinglist.showShoppingListError
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ShoppingListAddItemsViewModel(
    private val amountManager: ItemAmountController,
    private val getLastActiveShoppingListUseCase: FetchShoppingListUseCase,
    private val getPopularItemsUseCase: GetItemSuggestionsUseCase,
    private val getSuggestionUseCase: SearchItemsUseCase,
    private val addShoppingListSuggestionItemsUseCase: LoadItemsUseCase,
    private val shoppingListNavigator: ShoppingListRouter,
    private val dialogManager: DialogManager,
    private val tracker: TrackingManager
) : BaseViewModel<Any>() {
    private val suggestionsResults = SuggestionsResults()
    private val inputQuery = PublishRelay.create<String>()
    var suggestionItems: List<ShoppingListItem> by bindField(
        emptyList(),
        BR.suggestionItems
    )
    val queryConsumer: (String) -> Unit = {
        inputQuery.accept(it)
    }
    var hasChanges: Boolean by bindField(
        false,
        BR.hasChanges
    )

    /**
     * Stays -1 until the last active list has loaded; onDoneClick tracks whatever value it holds
     * at that moment.
     */
    private var listId = -1L


    /**
     * Every subscription made by these calls is registered with disposeOnInactive.
     */
    override fun activate() {
        super.activate()
        observeSelection()
        observeLastActiveList()
        loadPopularItems()
        appendQueryInput()
        appendSuggestionListener()
    }

    private fun observeLastActiveList() {
        getLastActiveShoppingListUseCase.fetch()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onLastActiveListLoaded, ::logError)
            .disposeOnInactive()
    }

    private fun onLastActiveListLoaded(list: ShoppingList) {
        listId = list.id
    }

    private fun logError(e: Throwable) {
        Timber.wtf(e)
    }

    private fun loadPopularItems() {
        // addSelected appends, so popular items are fetched only while none are held; a later
        // activation does not add them twice.
        if (suggestionsResults.isSelectedEmpty()) {
            getPopularItemsUseCase.getSuggestions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { suggestionsResults.addSelected(it) },
                    ::onPopularItemsError
                )
                .disposeOnInactive()
        }
    }

    private fun onPopularItemsError(e: Throwable) {
        dialogManager.showShoppingListError(e)
            .disposeOnInactive()
    }

    private fun appendQueryInput() {
        // Clearing runs before the debounce, so the list falls back to the selected items as soon
        // as the raw text is under two characters.
        inputQuery.doOnNext { clearResultsIfShort(it) }
            .debounce(300, TimeUnit.MILLISECONDS)
            .filter { isQueryLongEnough(it) }
            .flatMapMaybe { query ->
                fetchSuggestions(query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(::onSuggestionsError)
                    .toMaybe()
                    .onErrorComplete()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuggestionsLoaded, ::onSuggestionsError)
            .disposeOnInactive()
    }

    private fun clearResultsIfShort(query: String) {
        query.takeIf { it.length < 2 }?.let {
            suggestionsResults.clearQueryResults()
        }
    }

    private fun isQueryLongEnough(query: String) =
        query.trim().length >= 2

    private fun fetchSuggestions(query: String) = getSuggestionUseCase.search(query = query)

    private fun onSuggestionsLoaded(list: List<ShoppingListSuggestion>) {
        suggestionsResults.setQueryResults(list)
    }

    private fun onSuggestionsError(e: Throwable) {
        dialogManager.showShoppingListError(e)
            .disposeOnInactive()
    }

    private fun observeSelection() {
        suggestionsResults.isSelectedItems()
            .subscribeBy(onNext = { hasChanges = !it })
            .disposeOnInactive()
    }

    private fun appendSuggestionListener() {
        suggestionsResults.observeSuggestions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuggestionsReceived)
            .disposeOnInactive()
    }

    private fun onSuggestionsReceived(list: List<ShoppingListSuggestion>) {
        suggestionItems = list.toNewItemListItems()
    }

    /**
     * Rows are rebuilt on every emission. The new-item row leads only when queryResults is empty,
     * which covers the selected list and a search that found nothing.
     */
    private fun List<ShoppingListSuggestion>.toNewItemListItems(): List<ShoppingListItem> {
        val list = mutableListOf<ShoppingListItem>()
        if (suggestionsResults.isQueryEmpty())
            list.add(NewItemSuggestion())
        val collection = map { AmountSuggestionItem(
            amountManager.getStates(),
            it,
            { id, amountValue ->
                suggestionsResults.setAmount(
                    id,
                    amountValue
                )
                // The amount goes to SuggestionsResults first, which updates hasChanges and what
                // onDoneClick will send, then to the shared controller.
                amountManager.updateAmount(id, amountValue)
            },
            { id, st ->
                amountManager.toggleExpanded(id, st)
            }
        )
        }
        list.addAll(collection)
        return list
    }


    fun onDoneClick() {
        // The list is taken before the work starts. For example, rows with amounts 2 and 0 give
        // size 1, which is used for both tracking and the tab opened.
        val suggestions = suggestionsResults.getSuggestions()
        launchUntilOnInactive({
            addShoppingListSuggestionItemsUseCase.loadItems(suggestions)
            tracker.trackItemAdded(listId, suggestions.size)
            shoppingListNavigator.openTab(suggestions.size)
        }, onError = { dialogManager.showShoppingListError(it).disposeOnInactive() })
    }


    fun navigateBack() {
        shoppingListNavigator.isPoppingBackStack
    }


}
