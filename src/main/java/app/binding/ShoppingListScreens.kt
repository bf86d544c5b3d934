/*
 * Provides a new TrackingPage for a shopping list screen on each call, with the id and title set
 * to the same string.
 */
package app.binding

import app.menu.model.TrackingPage

object ShoppingListScreens {
    fun listScreen() = TrackingPage(
        id = "shoppinglist_list",
        title = "shoppinglist_list"
    )

    fun editItemScreen() = TrackingPage(
        id = "shoppinglist_edit_item",
        title = "shoppinglist_edit_item"
    )

    fun overviewScreen() = TrackingPage(
        id = "shoppinglist_overview",
        title = "shoppinglist_overview"
    )

    fun shareListScreen() = TrackingPage(
        id = "shoppinglist_share_list",
        title = "shoppinglist_share_list"
    )
}
