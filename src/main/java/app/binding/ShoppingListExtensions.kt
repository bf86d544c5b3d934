/*
 * Records shopping list screen views and user actions through TrackingManager. Page helpers send a
 * TrackingPage from ShoppingListScreens, and event helpers send an AnalyticsEvent from
 * ShoppingListEvents. Every call carries shoppinglist_id as text, and the list view and item-added
 * calls also carry item_count.
 */
package app.binding

import app.menu.model.AnalyticsEvent
import app.menu.model.TrackingManager

// Page tracking extension functions
fun TrackingManager.navigateToList(shoppingListId: Long, itemCount: Int) {
    // Both values are turned into strings. For example, id 42 with 7 items gives shoppinglist_id
    // "42" and item_count "7".
    trackPage(
        page = ShoppingListScreens.listScreen(),
        params = mapOf(
            "shoppinglist_id" to shoppingListId.toString(),
            "item_count" to itemCount.toString()
        )
    )
}

// =================================================================================
// Analytics Helper Extensions
// =================================================================================

fun TrackingManager.trackCreated(shoppingListId: Long) {
    // Goes through the private helper at the end of this file, which builds the single-entry
    // params map from the id.
    trackEvent(ShoppingListEvents.createdEvent(), shoppingListId)
}

fun TrackingManager.trackDeleted(shoppingListId: Long?) {
    trackEvent(ShoppingListEvents.deletedEvent(), shoppingListId)
}

fun TrackingManager.navigateToEditItem(shoppingListId: Long) {
    trackPage(
        page = ShoppingListScreens.editItemScreen(),
        params = mapOf("shoppinglist_id" to shoppingListId.toString())
    )
}

fun TrackingManager.trackItemAdded(shoppingListId: Long, itemCount: Int) {
    // Builds its own params map, because it adds item_count next to the id.
    trackEvent(
        ShoppingListEvents.itemAddedEvent(),
        params = mapOf(
            "shoppinglist_id" to shoppingListId.toString(),
            "item_count" to itemCount.toString()
        )
    )
}

fun TrackingManager.navigateToShare(shoppingListId: Long) {
    trackPage(
        page = ShoppingListScreens.shareListScreen(),
        params = mapOf("shoppinglist_id" to shoppingListId.toString())
    )
}

fun TrackingManager.trackItemChecked(shoppingListId: Long) {
    trackEvent(ShoppingListEvents.itemCheckedEvent(), shoppingListId)
}

fun TrackingManager.trackItemDeleted(shoppingListId: Long) {
    trackEvent(ShoppingListEvents.itemDeletedEvent(), shoppingListId)
}

fun TrackingManager.trackItemUnchecked(shoppingListId: Long) {
    trackEvent(ShoppingListEvents.itemUncheckedEvent(), shoppingListId)
}

fun TrackingManager.trackItemUndo(shoppingListId: Long) {
    trackEvent(ShoppingListEvents.itemUndoEvent(), shoppingListId)
}

fun TrackingManager.trackAllItemsChecked(shoppingListId: Long?) {
    trackEvent(ShoppingListEvents.allItemsCheckedEvent(), shoppingListId)
}

fun TrackingManager.trackOpenSharing(shoppingListId: Long) {
    trackEvent(ShoppingListEvents.openSharingEvent(), shoppingListId)
}

fun TrackingManager.trackRenamed(shoppingListId: Long?) {
    trackEvent(ShoppingListEvents.renamedEvent(), shoppingListId)
}

fun TrackingManager.trackShowCheckedItems(shoppingListId: Long) {
    trackEvent(ShoppingListEvents.showCheckedItemsEvent(), shoppingListId)
}

fun TrackingManager.trackStoppedSharing(shoppingListId: Long) {
    trackEvent(ShoppingListEvents.stoppedSharingEvent(), shoppingListId)
}

/**
 * A null id is not dropped: toString turns it into the text "null", so the shoppinglist_id key is
 * always present.
 */
private fun TrackingManager.trackEvent(event: AnalyticsEvent, shoppingListId: Long?) {
    trackEvent(event, params = mapOf("shoppinglist_id" to shoppingListId.toString()))
}
