package app.providers

import shoppinglist.data.ShoppingListItemCache

class UndoLastActionUseCase(private val undoRepository: ShoppingListItemCache) {

    /** Clears the undo item cache. */
    fun undo() {
        undoRepository.clear()
    }
}
