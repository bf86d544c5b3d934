/*
 * Routes between shopping list screens. Each open method passes a generated direction to the
 * inherited navigate, while shareLink hands a plain-text send intent to the external Navigator.
 * openTab reads backEnabled when it builds its direction, so set the flag before opening a tab.
 */
package shoppinglist

import android.content.Intent
import app.binding.ShoppingListDirections
import app.form.ShoppingListDirections as ShoppingListFormDirections
import app.list.ShoppingListItemModule
import app.navigation3.BackStackResultHost
import app.navigation3.Navigator
import app.navigation4.IntentDestination
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem

class ShoppingListRouter(private val externalNavigator: Navigator) : BackStackResultHost() {

    /**
     * Read only by openTab, so a change affects later calls but no screen already opened.
     */
    var backEnabled = true

    fun shareLink(link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // ACTION_SEND with text/plain lets the system offer apps that accept shared text.
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link)
        externalNavigator.navigateTo(IntentDestination(intent))
    }

    fun openTab(tab: Int = 0) {
        navigate(ShoppingListDirections.toShoppingListContent(tab, backEnabled))
    }

    fun openCreateList() {
        navigate(ShoppingListFormDirections.createAction())
    }

    /**
     * History navigates to a provider from ShoppingListItemModule instead of a
     * ShoppingListDirections entry.
     */
    fun openHistory() {
        navigate(ShoppingListItemModule.createProvider())
    }

    fun openMainList() {
        navigate(ShoppingListDirections.toShoppingListList())
    }

    fun openEditItem(editShoppingListItem: EditShoppingListItem) {
        navigate(ShoppingListDirections.toShoppingListEditItem(editShoppingListItem))
    }

    /**
     * From here on, direction names differ from method names (sort options to overview, settings
     * to home, overview to sharing); the direction decides which screen opens.
     */
    fun openSortOptions() {
        navigate(ShoppingListDirections.toShoppingListOverview())
    }

    fun openSettings() {
        navigate(ShoppingListDirections.toShoppingListHome())
    }

    fun openOverview() {
        navigate(ShoppingListDirections.toShoppingListSharing())
    }

}
