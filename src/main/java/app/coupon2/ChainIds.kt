package app.coupon2

import ro.quarevio.store.R

/**
 * The view ids of the coupon details frame (layout coupon_details_screen) that its binding,
 * app.chain.ui.ChainDetailBindingImpl, finds by id.
 */
object ChainIds {
    @JvmField
    val scrollView: Int = R.id.scroll_view

    @JvmField
    val barrier: Int = R.id.coupon_details_barrier
}
