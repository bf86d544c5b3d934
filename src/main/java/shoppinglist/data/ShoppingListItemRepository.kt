package shoppinglist.data

import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.ShoppingListSuggestion
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Reactive and suspend access to the items of the selected shopping list.
 */
interface ShoppingListItemRepository {

    /**
     * Add a [ShoppingListItem] to the current selected list.
     */
    fun addItem(
        itemId: Long,
        name: String,
        categoryId: Long,
        unitId: String?,
        quantity: Float?,
        amount: Int
    ): Completable


    /**
     * @return A list of [ShoppingListItem] for the selected list
     */
    fun getItems(
        shoppingList: ShoppingList
    ): Observable<List<ShoppingListItem>>

    /**
     * Clear an individual [ShoppingListItem] (or undo clear).
     */
    fun removeItem(
        shoppingListItem: ShoppingListItem,
        undo: Boolean
    ): Completable

    /**
     * Suspending removal by id, unlike removeItem, which returns a Completable and supports undo.
     */
    suspend fun removeItemById(itemId: Long)

    /**
     * Update an individual [ShoppingListItem].
     */
    fun updateItem(
        shoppingListItem: ShoppingListItem
    ): Completable

    /**
     * Sets only the amount of the item with the given id.
     */
    fun updateItemAmount(itemId: Long, amount: Int): Completable

    /**
     * Clear added shopping list items.
     *
     * @return A [Completable] instance that emits errors caused by the operation.
     */
    fun clearList(): Completable

    /**
     * Clear/remove all shopping list items.
     *
     * @return A [Completable] instance that emits errors caused by the operation.
     */
    fun clearItems(): Completable

    /**
     * Add a list of [ShoppingListSuggestion] to the selected list.
     *
     * @param items List of item suggestions that should be added to the selected
     *          shopping list
     * @return A list of [ShoppingListItem] added
     */
    suspend fun refreshItems(
        items: List<ShoppingListSuggestion>
    ): List<ShoppingListItem>
}
