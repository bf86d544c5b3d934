/*
 * Callbacks for a chosen list, dismissal, or a new-list request.
 */
package app

import com.ixtafen.shoppinglist.domain.models.ShoppingList

interface ShoppingListPickerListener {
    fun onListSelected(list: ShoppingList)
    fun onDismissed()
    fun onNewListRequested()
}
