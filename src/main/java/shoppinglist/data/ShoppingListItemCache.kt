package shoppinglist.data

import app.shoppinglist.model.ShoppingListItem
import io.reactivex.Observable

/**
 * An interface to keep track of the current (UI) selected [ShoppingListItem] instances.
 */
interface ShoppingListItemCache {

    /**
     * Select an item in the in memory cache
     */
    fun select(shoppingListItem: ShoppingListItem)

    /**
     * Deselect an item in the in memory cache
     */
    fun deselect(shoppingListItem: ShoppingListItem)

    /**
     * @return An [Observable] instance that emits a set of selected product ids
     */
    fun observeItemIds(): Observable<Set<Long>>

    /**
     * Clear the in memory cache for items.
     */
    fun clear()
}
