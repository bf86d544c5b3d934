/*
 * Supplies the coupon details tracking page, building a new TrackingPage on every read.
 */
package app.coupon2

import app.menu.model.TrackingPage

object CouponDetailsHolder {

    val trackingPage: TrackingPage
        get() = TrackingPage("coupon_details", "coupon_details")
}
