/*
 * Exposes drawable resource ids as static fields through @JvmField, so Java code reads them as
 * plain constants with no getter; callers still resolve each id through Resources.
 */
package app.binding

import ro.quarevio.store.R

/**
 * Icons of the shopping list menu and snackbars (and the image placeholder).
 */
object Colors {
    /**
     * DIVIDER and CACHE are not shopping list icons: they hold the list divider and the image
     * placeholder drawables.
     */
    @JvmField val DIVIDER = R.drawable.list_divider
    @JvmField val CACHE = R.drawable.image_placeholder
    @JvmField val deleteIcon = R.drawable.ic_shopping_list_delete
    @JvmField val itemsAddedIcon = R.drawable.ic_shopping_list_items_added
    @JvmField val leaveIcon = R.drawable.ic_shopping_list_leave
    @JvmField val listMessageIcon = R.drawable.ic_shopping_list_message
    @JvmField val markAllCheckedIcon = R.drawable.ic_shopping_list_mark_all
    @JvmField val overviewIcon = R.drawable.ic_shopping_list_overview
    @JvmField val renameIcon = R.drawable.ic_shopping_list_rename
}
