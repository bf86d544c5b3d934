/*
 * Calls the ShoppingListItemCache's clear synchronously; nothing else is reverted and no Rx type
 * is returned.
 */
package app.providers

import javax.inject.Inject
import shoppinglist.data.ShoppingListItemCache

class UndoLastActionUseCase @Inject constructor(private val undoRepository: ShoppingListItemCache) {

    /** Clears the undo item cache. */
    fun undo() {
        undoRepository.clear()
    }
}
