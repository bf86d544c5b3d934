/*
 * Holds dimension resource ids rather than pixel sizes; callers must resolve them, for example
 * with getDimensionPixelSize, before using them as sizes.
 */
package app.binding

import ro.quarevio.store.R

/**
 * Dimensions of the shopping list screens.
 */
object Dimens {
    @JvmField val menuItemPaddingHorizontal = R.dimen.shopping_list_menu_item_padding_horizontal
    @JvmField val menuItemPaddingVertical = R.dimen.shopping_list_menu_item_padding_vertical
    @JvmField val snackbarDrawablePadding = R.dimen.shopping_list_snackbar_drawable_padding
    @JvmField val snackbarMinHeight = R.dimen.shopping_list_snackbar_min_height
}
