/*
 * Holds the voucher and gift analytics events as shared constants, each with its fixed event name.
 */
package app.gifts

import app.menu.model.AnalyticsEvent

object VoucherAnalyticsEvents {
    val giftOpened = AnalyticsEvent("gift-opened")
    val doubleActivationPopup = AnalyticsEvent("voucher-double-activation-popup")
    val activationConfirmed = AnalyticsEvent("voucher-activation-confirmed")
    val deactivationConfirmed = AnalyticsEvent("voucher-deactivation-confirmed")
}
