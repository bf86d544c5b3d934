/*
 * String ids of a shopping list's share screen, including the stop-sharing confirmation's title,
 * message and button.
 */
package app.binding

import ro.quarevio.store.R

/**
 * Texts of the share screen of a shopping list.
 */
object StringIds {
    /**
     * Same id as StringRes.cancel and SharedResources.StringText.cancel.
     */
    @JvmField val cancel = R.string.shopping_list_cancel
    @JvmField val shoppingListShareDetails = R.string.shopping_list_share_details
    @JvmField val shoppingListShareMessage = R.string.shopping_list_share_message
    @JvmField val stopShareConfirmButton = R.string.shopping_list_stop_share_confirm
    @JvmField val stopShareConfirmMessage = R.string.shopping_list_stop_share_message
    @JvmField val stopShareConfirmTitle = R.string.shopping_list_stop_share_title
}
