/*
 * Removes an item through ShoppingListItemRepository and, after that removal completes, hands the
 * same item to the ShoppingListItemCache's select.
 */
package app.providers

import javax.inject.Inject
import app.shoppinglist.model.ShoppingListItem
import io.reactivex.Completable
import shoppinglist.data.ShoppingListItemCache
import shoppinglist.data.ShoppingListItemRepository

class RemoveItemWithUndoUseCase @Inject constructor(
    private val itemRepository: ShoppingListItemRepository,
    private val undoRepository: ShoppingListItemCache,
) {

    /**
     * Removes the given [ShoppingListItem] from the shopping list.
     * Also passes it to the undo item cache.
     */
    fun removeItem(shoppingListItem: ShoppingListItem, undo: Boolean = false): Completable {
        // undo defaults to false and is only forwarded to removeItem; the cache's select runs via
        // doOnComplete, so it is skipped if the removal errors.
        return itemRepository.removeItem(shoppingListItem, undo)
            .doOnComplete { recordRemovalUndo(shoppingListItem) }
    }

    private fun recordRemovalUndo(shoppingListItem: ShoppingListItem) {
        undoRepository.select(shoppingListItem)
    }
}
