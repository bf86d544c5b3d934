package app.gifts

import app.menu.model.TrackingPage

/**
 * vouchersList and giftsList list each other as view pager siblings; the lambdas defer the lookup so neither
 * is read before it is initialised.
 */
object Screens {
    val vouchersList: TrackingPage =
        TrackingPage(
            id = "vouchers_list",
            title = "Vouchers",
            viewPagerSiblings = { listOf(giftsList) })

    val giftsList: TrackingPage =
        TrackingPage(id = "gifts_list", title = "Gaver", viewPagerSiblings = { listOf(vouchersList) })

    val giftUnwrapping = TrackingPage(id = "gift_unwrapping", title = "Gave-udpakning")
    val voucherDetailsV2 = TrackingPage(id = "voucher_details_v2", title = "Voucher detaljer v2")
}
