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
}
