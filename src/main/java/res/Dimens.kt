package res

import ro.quarevio.store.R

/**
 * Dimensions of the shopping list snackbar.
 */
object Dimens {
    @JvmField val snackbarDrawablePadding = R.dimen.shopping_list_snackbar_drawable_padding
    @JvmField val snackbarMinHeight = R.dimen.shopping_list_snackbar_min_height
}
