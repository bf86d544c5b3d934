package app.coupon2

import ro.quarevio.store.R

/**
 * The coupons module's layouts that its screens inflate (the coupon lists' screen).
 */
object CouponsLayoutIds {
    @JvmStatic
    val couponsList: Int
        get() = R.layout.coupons_list_screen

    /** The coupon details screen's frame (coupon.details.CouponDetailsFragment2). */
    @JvmStatic
    val couponDetails: Int
        get() = R.layout.coupon_details_screen

    /** The ticket selection's screen (app.ticket.select.BaseTicketSelectionFragment). */
    @JvmStatic
    val ticketSelection: Int
        get() = R.layout.ticket_selection_screen

    /** A chain row of the ticket selection (app.chain.ui.ChainItemBinding). */
    @JvmField
    val chainItem: Int = R.layout.chain_item
}
