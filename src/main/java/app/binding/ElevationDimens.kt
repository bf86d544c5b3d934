package app.binding

import ro.quarevio.store.R

/**
 * Toolbar elevations of the shopping list content.
 */
object ElevationDimens {
    @JvmField val popupElevation = R.dimen.shopping_list_popup_elevation
    @JvmField val scrolledElevation = R.dimen.shopping_list_scrolled_elevation
}
