package app.binding

import ro.quarevio.store.R

/**
 * Navigation ids of the shopping list flow (destinations and actions of its nav graph), and the
 * views that the share screen's binding looks up by id.
 */
object ViewIds {
    @JvmField val EMPTY_TEXT = R.id.shopping_list_empty_text
    @JvmField val EMPTY_VIEW = R.id.shopping_list_empty_view
    @JvmField val RESULTS_CONTAINER = R.id.shopping_list_results_container
    @JvmField val STATUS_TEXT = R.id.shopping_list_status_text
    @JvmField val backButton = R.id.shopping_list_share_back_button
    @JvmField val titleText = R.id.shopping_list_share_title_text
    @JvmField val actionToShoppingListContent = R.id.action_to_shopping_list_content
    @JvmField val actionToShoppingListEditItem = R.id.action_to_shopping_list_edit_item
    @JvmField val actionToShoppingListHome = R.id.action_to_shopping_list_home
    @JvmField val actionToShoppingListList = R.id.action_to_shopping_list_list
    @JvmField val actionToShoppingListOverview = R.id.action_to_shopping_list_overview
    @JvmField val actionToShoppingListSharing = R.id.action_to_shopping_list_sharing
    @JvmField val shoppingListContent = R.id.shoppingListContent
    @JvmField val shoppingListAction = R.id.shoppingListAction
    @JvmField val shoppingListsAction = R.id.shoppingListsAction
    /** Views of the list content screen that its bindings and toolbar look up by id. */
    @JvmField val contentFrame = R.id.shopping_list_content_frame
    @JvmField val labelId = R.id.shopping_list_amount_label
    @JvmField val startButton = R.id.shopping_list_toolbar_menu_button
    @JvmField val endButton = R.id.shopping_list_toolbar_more_button
    @JvmField val title = R.id.shopping_list_toolbar_title
    @JvmField val headerTitleId = R.id.shopping_list_suggestion_header_title
}
