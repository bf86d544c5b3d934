package app.binding

import app.menu.model.TrackingPage

/**
 * Page descriptors for the shopping list screens. Each one uses the same string for name and url,
 * so renaming one changes both in tracking.
 */
object ShoppingListScreens {
    fun listScreen() = TrackingPage(
        name = "shoppinglist_list",
        url = "shoppinglist_list"
    )

    fun editItemScreen() = TrackingPage(
        name = "shoppinglist_edit_item",
        url = "shoppinglist_edit_item"
    )

    fun overviewScreen() = TrackingPage(
        name = "shoppinglist_overview",
        url = "shoppinglist_overview"
    )

    fun shareListScreen() = TrackingPage(
        name = "shoppinglist_share_list",
        url = "shoppinglist_share_list"
    )
}
