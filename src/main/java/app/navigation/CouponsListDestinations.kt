package app.navigation

import app.menu.model.TrackingPage

/**
 * Each page uses the same string for both action and name. Renaming one without the other splits
 * the tracking data.
 */
object CouponsListDestinations {

    fun appCouponsList(): TrackingPage = TrackingPage(
        action = "coupons_list_appcoupon",
        name = "coupons_list_appcoupon"
    )

    fun memberOfferCouponsList(): TrackingPage = TrackingPage(
        action = "coupons_list_memberoffer",
        name = "coupons_list_memberoffer"
    )

    fun rewardCouponsList(): TrackingPage = TrackingPage(
        action = "coupons_list_reward",
        name = "coupons_list_reward"
    )

    /**
     * This is a dashboard scanner page, not a coupon list.
     */
    fun dashboardScanner(): TrackingPage = TrackingPage(
        action = "dashboard_scanner",
        name = "dashboard_scanner"
    )
}
