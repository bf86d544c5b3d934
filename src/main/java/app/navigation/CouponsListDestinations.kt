/*
 * Supplies tracking page descriptors for three coupon lists and the dashboard scanner; each call
 * returns a new TrackingPage whose id and title are the same string.
 */
package app.navigation

import app.menu.model.TrackingPage

object CouponsListDestinations {

    fun appCouponsList(): TrackingPage = TrackingPage(
        id = "coupons_list_appcoupon",
        title = "coupons_list_appcoupon"
    )

    fun memberOfferCouponsList(): TrackingPage = TrackingPage(
        id = "coupons_list_memberoffer",
        title = "coupons_list_memberoffer"
    )

    fun rewardCouponsList(): TrackingPage = TrackingPage(
        id = "coupons_list_reward",
        title = "coupons_list_reward"
    )

    fun dashboardScanner(): TrackingPage = TrackingPage(
        id = "dashboard_scanner",
        title = "dashboard_scanner"
    )
}
