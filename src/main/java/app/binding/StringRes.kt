/*
 * String ids of the shopping lists overview, among them the new-list dialog's title, name hint and
 * create button; cancel shares its id with the other text holders.
 */
package app.binding

import ro.quarevio.store.R

/**
 * Texts of the shopping lists overview.
 */
object StringRes {
    @JvmField val cancel = R.string.shopping_list_cancel
    @JvmField val listLastModified = R.string.shopping_list_last_modified
    @JvmField val newListCreate = R.string.shopping_list_new_create
    @JvmField val newListNameHint = R.string.shopping_list_new_name_hint
    @JvmField val newListTitle = R.string.shopping_list_new_title
    @JvmField val shoppingListLabel = R.string.shopping_list_label
}
