package app.searchbar

import ro.quarevio.store.R

/**
 * Theme attribute ids of the UI kit's colours (and the link button's default style), named for the
 * places that read them.
 */
object ColorRes {
    @JvmField val DEFAULT_STYLE_ATTR = R.attr.linkButtonStyle
    @JvmField val hintBackground = R.attr.hintBackground
    @JvmField val hintOverlayBackground = R.attr.hintOverlayBackground
    @JvmField val customTabToolbar = R.attr.customTabToolbar
}
