package app.searchbar

import ro.quarevio.store.R

/**
 * Styleable ids of the empty state view and the info banner, named for the places that read them.
 */
object SlotPosition {
    @JvmField val EMPTY_STATE_VIEW: IntArray = R.styleable.EmptyStateView
    @JvmField val ICON_SRC = R.styleable.EmptyStateView_iconSrc
    @JvmField val TITLE = R.styleable.EmptyStateView_title
    @JvmField val BODY = R.styleable.EmptyStateView_body
    @JvmField val INFO_BANNER_VIEW: IntArray = R.styleable.InfoBannerView
    @JvmField val MESSAGE = R.styleable.InfoBannerView_message
    @JvmField val LINK = R.styleable.InfoBannerView_link
}
