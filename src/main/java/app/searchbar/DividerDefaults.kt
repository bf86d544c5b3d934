package app.searchbar

import ro.quarevio.store.R

/**
 * Drawable resource id of the list divider, named for the place that reads it.
 */
object DividerDefaults {
    @JvmField val DIVIDER_RES = R.drawable.list_divider
    /** The close icon of a Custom Tab's toolbar (app.browser.openCustomTab). */
    @JvmField val customTabIcon = R.drawable.ic_close
}
