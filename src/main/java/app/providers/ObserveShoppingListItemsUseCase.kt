package app.providers

import javax.inject.Inject
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.Observable
import app.shoppinglist.model.ShoppingListItem
import shoppinglist.data.ShoppingListItemCache
import shoppinglist.data.ShoppingListItemRepository

class ObserveShoppingListItemsUseCase @Inject constructor(
    private val itemRepository: ShoppingListItemRepository,
    private val undoRepository: ShoppingListItemCache,
) {

    /**
     * Observes all items of the given [ShoppingList] together with
     * the ids held in the undo cache.
     */
    fun observe(shoppingList: ShoppingList): Observable<List<ShoppingListItem>> {
        // Emits again whenever either the items or the undo ids change, but only after both have
        // emitted once.
        return Observable.combineLatest(
            itemRepository.getItems(shoppingList),
            undoRepository.observeItemIds(),
            { items: List<ShoppingListItem>, undoItems: Set<Long> -> applyUndoState(items, undoItems) },
        )
    }

    /**
     * Applies the undo state to all given [ShoppingListItem]s.
     */
    private fun applyUndoState(
        shoppingListItems: List<ShoppingListItem>,
        undoItems: Set<Long>,
    ): List<ShoppingListItem> {
        // Only items whose id is in the undo set are copied with undoable true; others pass
        // through unchanged, and an empty set leaves the list as it is.
        return shoppingListItems.map {
            if (undoItems.contains(it.id)) it.copy(undoable = true) else it
        }
    }
}
