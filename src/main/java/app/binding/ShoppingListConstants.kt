/*
 * Layout resource ids of the shopping list screens, dialogs, rows and views, exposed as static
 * fields. Several layouts appear under two names, an upper-case constant and a camel-case alias.
 * For example, FRAGMENT_SHOPPING_LIST_CONTENT and contentFragment both hold
 * R.layout.fragment_shopping_list_content, so pointing one name at another layout leaves its twin
 * on the old one.
 */
package app.binding

import ro.quarevio.store.R

/**
 * Layouts of the shopping list screens, rows and views.
 */
object ShoppingListConstants {
    @JvmField val AMOUNT_SWITCHER_VIEW = R.layout.amount_switcher_view
    @JvmField val CHECKED_TITLE_ITEM = R.layout.checked_title_item
    @JvmField val DIALOG_SELECT_SHOPPING_LIST = R.layout.dialog_select_shopping_list
    @JvmField val EDIT_CATEGORY_ITEM = R.layout.edit_category_item
    @JvmField val EDIT_QUANTITY_ITEM = R.layout.edit_quantity_item
    @JvmField val EDIT_UNIT_ITEM = R.layout.edit_unit_item
    @JvmField val EMPTY_STATE_ITEM = R.layout.empty_state_item
    @JvmField val FRAGMENT_DIALOG_SHOPPING_LIST_EDIT_ITEM = R.layout.fragment_dialog_shopping_list_edit_item
    @JvmField val FRAGMENT_DIALOG_SHOPPING_LISTS_OVERVIEW = R.layout.fragment_dialog_shopping_lists_overview
    @JvmField val FRAGMENT_SHOPPING_LIST_ADD_ITEMS = R.layout.fragment_shopping_list_add_items
    @JvmField val FRAGMENT_SHOPPING_LIST_CONTENT = R.layout.fragment_shopping_list_content
    @JvmField val FRAGMENT_SHOPPING_LIST_SHARING = R.layout.fragment_shopping_list_sharing
    @JvmField val SHOPPING_LIST_CATEGORY_ITEM = R.layout.shopping_list_category_item
    @JvmField val SHOPPING_LIST_CONTENT_TOOLBAR_VIEW = R.layout.shopping_list_content_toolbar_view
    @JvmField val SHOPPING_LIST_PRODUCT_ITEM = R.layout.shopping_list_product_item
    @JvmField val SHOPPING_LIST_SUGGESTION_HEADER_ITEM = R.layout.shopping_list_suggestion_header_item
    /**
     * Only the upper-case name exists for the suggestion row; the camel-case layoutSuggestion
     * below is the suggestion header.
     */
    @JvmField val SHOPPING_LIST_SUGGESTION_ITEM = R.layout.shopping_list_suggestion_item
    @JvmField val SHOPPING_LISTS_ITEM = R.layout.shopping_lists_item
    /**
     * The camel-case aliases repeat ids from the block above, except swipeLayout, whose overlay
     * layout appears only here.
     */
    @JvmField val addItemsFragment = R.layout.fragment_shopping_list_add_items
    @JvmField val contentFragment = R.layout.fragment_shopping_list_content
    @JvmField val contentToolbar = R.layout.shopping_list_content_toolbar_view
    @JvmField val pickerLayout = R.layout.dialog_select_shopping_list
    @JvmField val shoppingListShare = R.layout.fragment_shopping_list_sharing
    @JvmField val shoppingListsOverview = R.layout.fragment_dialog_shopping_lists_overview
    @JvmField val swipeLayout = R.layout.shopping_list_swipe_overlay
    /** Rows and views of the list content screen (ShoppingListAdapter, AmountSwitcherView). */
    @JvmField val layoutAmountItem = R.layout.shopping_list_product_item
    /**
     * These names do not match their layouts: itemLayout is the category row, layoutTitle the
     * checked title row, layoutHeader the amount switcher view, and layoutAmountItem (above) the
     * product row; go by the values.
     */
    @JvmField val itemLayout = R.layout.shopping_list_category_item
    @JvmField val layoutTitle = R.layout.checked_title_item
    @JvmField val layoutHeader = R.layout.amount_switcher_view
    @JvmField val layoutSuggestion = R.layout.shopping_list_suggestion_header_item
}
