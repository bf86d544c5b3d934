/*
 * A coupon counts as activated exactly when its activation time is set.
 */
package app.coupons

val Coupon<*>.isActivated: Boolean
    get() = (activationTime != null)
