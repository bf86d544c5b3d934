package app.providers

import javax.inject.Inject
import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.ShoppingListSuggestion
import shoppinglist.data.ShoppingListItemRepository

/**
 * Turns suggestions into shopping list items through a suspending repository refresh.
 */
class LoadItemsUseCase @Inject constructor(private val repository: ShoppingListItemRepository) {

    /**
     * Loads items and prepares them as [ShoppingListItem]s for the shopping list.
     */
    suspend fun loadItems(items: List<ShoppingListSuggestion>): List<ShoppingListItem> =
        repository.refreshItems(items)
}
