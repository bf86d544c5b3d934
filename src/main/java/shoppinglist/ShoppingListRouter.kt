package shoppinglist

import android.content.Intent
import app.binding.ShoppingListDirections
import app.form.ShoppingListFormDirections
import app.list.ShoppingListItemModule
import app.navigation3.BackStackResultHost
import app.navigation3.Navigator
import app.navigation4.IntentDestination
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem

/**
 * Navigation inside the shopping list flow; sharing goes through the outer navigator, since it
 * leaves the app.
 */
internal class ShoppingListRouter(private val externalNavigator: Navigator) : BackStackResultHost() {

    /**
     * Read each time openTab runs, so changing it affects only later navigation.
     */
    var backEnabled = true

    fun shareLink(link: String) {
        // Plain text send intent, so the system share sheet lists any app that accepts text.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link)
        externalNavigator.navigateTo(IntentDestination(intent))
    }

    /**
     * Tab 0 is the first tab.
     */
    fun openTab(tab: Int = 0) {
        navigate(ShoppingListDirections.actions.toShoppingListContent(tab, backEnabled))
    }

    fun openCreateList() {
        navigate(ShoppingListFormDirections.factory.create())
    }

    fun openHistory() {
        navigate(ShoppingListItemModule.create())
    }

    fun openMainList() {
        navigate(ShoppingListDirections.actions.toShoppingListList())
    }

    fun openEditItem(editShoppingListItem: EditShoppingListItem) {
        navigate(ShoppingListDirections.actions.toShoppingListEditItem(editShoppingListItem))
    }

    fun openSortOptions() {
        navigate(ShoppingListDirections.actions.toShoppingListOverview())
    }

    fun openSettings() {
        navigate(ShoppingListDirections.actions.toShoppingListHome())
    }

    fun openOverview() {
        navigate(ShoppingListDirections.actions.toShoppingListSharing())
    }

}
