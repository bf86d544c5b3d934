package app.providers

import shoppinglist.data.ShoppingListItemRepository

class DeleteItemUseCase(private val itemRepository: ShoppingListItemRepository) {

    /** Removes the item with the given [itemId]. */
    suspend fun deleteItem(itemId: Long) {
        itemRepository.removeItemById(itemId)
    }
}
