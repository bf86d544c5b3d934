package app.providers

import javax.inject.Inject
import shoppinglist.data.ShoppingListItemRepository

class DeleteItemUseCase @Inject constructor(private val itemRepository: ShoppingListItemRepository) {

    /** Removes the item with the given [itemId]. */
    suspend fun deleteItem(itemId: Long) {
        itemRepository.removeItemById(itemId)
    }
}
