/*
 * String and colour resource ids for the list content's checked and unchecked headers, and for its
 * error dialogs, each of which pairs a Primary title with a Secondary message.
 */
package app.binding

import ro.quarevio.store.R

/**
 * Texts and colours of the shopping list content and its error dialogs.
 */
object StaticBlob {
    @JvmField val CHECKED_TEXT_RES = R.string.shopping_list_checked_header
    @JvmField val UNCHECKED_TEXT_RES = R.string.shopping_list_unchecked_header
    /**
     * The checked colour is the same id as ItemColors.CHECKED, but the unchecked one is a header
     * colour, not ItemColors.UNCHECKED.
     */
    @JvmField val CHECKED_COLOR_RES = R.color.shopping_list_item_checked
    @JvmField val UNCHECKED_COLOR_RES = R.color.shopping_list_header_unchecked
    @JvmField val errorPrimary = R.string.shopping_list_error_title
    @JvmField val errorSecondary = R.string.shopping_list_error_message
    @JvmField val invalidSharingLinkPrimary = R.string.shopping_list_invalid_link_title
    @JvmField val invalidSharingLinkSecondary = R.string.shopping_list_invalid_link_message
    @JvmField val itemNotFoundPrimary = R.string.shopping_list_item_not_found_title
    @JvmField val itemNotFoundSecondary = R.string.shopping_list_item_not_found_message
    @JvmField val listNotFoundPrimary = R.string.shopping_list_list_not_found_title
    @JvmField val listNotFoundSecondary = R.string.shopping_list_list_not_found_message
    /**
     * The two limit errors have only their messages here; their plural titles are
     * PluralResources.maxItemsExceededPrimary and maxListsExceededPrimary.
     */
    @JvmField val maxItemsExceededSecondary = R.string.shopping_list_max_items_message
    @JvmField val maxListsExceededSecondary = R.string.shopping_list_max_lists_message
    @JvmField val shoppingListTitle = R.string.shopping_list_title
}
