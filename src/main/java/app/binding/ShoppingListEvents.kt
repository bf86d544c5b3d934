/*
 * Defines the analytics events for shopping list actions as factory functions. Each returns a new
 * AnalyticsEvent that carries only a fixed name, and the tracking extensions attach the list id
 * and any other params when they send it.
 */
package app.binding

import app.menu.model.AnalyticsEvent

object ShoppingListEvents {

    // =================================================================================
    // Events
    // =================================================================================

    fun createdEvent() = AnalyticsEvent(
        name = "shoppinglist_created"
    )

    /**
     * trackDeleted, trackAllItemsChecked and trackRenamed take a nullable id, so these events can
     * be sent with shoppinglist_id set to the text "null".
     */
    fun deletedEvent() = AnalyticsEvent(
        name =  "shoppinglist_deleted"
    )

    fun itemAddedEvent() = AnalyticsEvent(
        name =  "shoppinglist_item_added"
    )

    fun allItemsCheckedEvent() = AnalyticsEvent(
        name =  "shoppinglist_all_items_checked"
    )

    fun itemCheckedEvent() = AnalyticsEvent(
        name =  "shoppinglist_item_checked"
    )

    fun itemDeletedEvent() = AnalyticsEvent(
        name =  "shoppinglist_item_deleted"
    )

    fun itemUncheckedEvent() = AnalyticsEvent(
        name =  "shoppinglist_item_unchecked"
    )

    fun itemUndoEvent() = AnalyticsEvent(
        name =  "shoppinglist_item_undo"
    )

    fun openSharingEvent() = AnalyticsEvent(
        name =  "shoppinglist_open_sharing"
    )

    fun renamedEvent() = AnalyticsEvent(
        name =  "shoppinglist_renamed"
    )

    fun showCheckedItemsEvent() = AnalyticsEvent(
        name =  "shoppinglist_show_checked_items"
    )

    fun stoppedSharingEvent() = AnalyticsEvent(
        name =  "shoppinglist_stopped_sharing"
    )
}
