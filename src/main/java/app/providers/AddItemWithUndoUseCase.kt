/*
 * Wraps an item update from ShoppingListItemRepository and, once that update completes, hands the
 * same item to the ShoppingListItemCache's deselect.
 */
package app.providers

import javax.inject.Inject
import app.shoppinglist.model.ShoppingListItem
import io.reactivex.Completable
import shoppinglist.data.ShoppingListItemCache
import shoppinglist.data.ShoppingListItemRepository

class AddItemWithUndoUseCase @Inject constructor(
    private val itemsRepository: ShoppingListItemRepository,
    private val undoRepository: ShoppingListItemCache,
) {

    /**
     * Updates the existing [ShoppingListItem] with new values.
     * Also passes it to the undo item cache.
     */
    fun addItem(shoppingListItem: ShoppingListItem): Completable {
        // The cache call is chained with doOnComplete, so it runs only after a subscriber sees the
        // update succeed; an error skips it.
        return itemsRepository.updateItem(shoppingListItem)
            .doOnComplete { recordUndo(shoppingListItem) }
    }

    private fun recordUndo(shoppingListItem: ShoppingListItem) {
        undoRepository.deselect(shoppingListItem)
    }
}
