package resources

import ro.quarevio.store.R

/**
 * Layout of the edit item dialog.
 */
object ShoppingListStrings {
    @JvmField val EDIT_ITEM = R.layout.fragment_dialog_shopping_list_edit_item
}
