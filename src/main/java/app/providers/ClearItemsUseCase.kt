package app.providers

import javax.inject.Inject
import io.reactivex.Completable
import shoppinglist.data.ShoppingListItemRepository

class ClearItemsUseCase @Inject constructor(private val itemsRepository: ShoppingListItemRepository) {

    /** Removes all items from the shopping list. */
    fun clearItems(): Completable {
        return itemsRepository.clearList()
    }
}
