package app.searchbar

import ro.quarevio.store.R

/**
 * Dimension resource ids of the UI kit, named for the places that read them.
 */
object DimenDefaults {
    @JvmField val padding = R.dimen.default_padding
    @JvmField val toolbarElevation = R.dimen.toolbar_elevation
    @JvmField val hintArrowInset = R.dimen.hint_arrow_inset
    @JvmField val DIVIDER_LINE = R.dimen.divider_line
}
