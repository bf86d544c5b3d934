package app.providers

import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.r_2
import io.reactivex.w_2
import shoppinglist.data.ShoppingListDataSource

class FetchShoppingListUseCase(private val repository: ShoppingListDataSource) {

    /**
     * Refreshes the lists without forcing, then
     * switches to the selected list for each emission.
     */
    fun fetch(): r_2<ShoppingList> {
        // The refresh does not force; every list it emits is ignored and replaced by the
        // selected-list stream.
        return repository.refreshLists(false).p { queryAfterFetch(it) }
    }

    /** Switches to observing the selected list. */
    private fun queryAfterFetch(list: ShoppingList): w_2<ShoppingList> {
        return repository.observeSelectedList()
    }
}
