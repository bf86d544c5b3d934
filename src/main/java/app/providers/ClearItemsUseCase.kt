package app.providers

import io.reactivex.Completable
import shoppinglist.data.ShoppingListItemRepository

class ClearItemsUseCase(private val itemsRepository: ShoppingListItemRepository) {

    /** Removes all items from the shopping list. */
    fun clearItems(): Completable {
        return itemsRepository.clearList()
    }
}
