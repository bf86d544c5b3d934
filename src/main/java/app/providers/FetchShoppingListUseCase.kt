package app.providers

import javax.inject.Inject
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.Observable
import io.reactivex.ObservableSource
import shoppinglist.data.ShoppingListDataSource

class FetchShoppingListUseCase @Inject constructor(private val repository: ShoppingListDataSource) {

    /**
     * Refreshes the lists without forcing, then
     * switches to the selected list for each emission.
     */
    fun fetch(): Observable<ShoppingList> {
        // The refresh does not force; every list it emits is ignored and replaced by the
        // selected-list stream.
        return repository.refreshLists(false).flatMapObservable { queryAfterFetch(it) }
    }

    /** Switches to observing the selected list. */
    private fun queryAfterFetch(list: ShoppingList): ObservableSource<ShoppingList> {
        return repository.observeSelectedList()
    }
}
