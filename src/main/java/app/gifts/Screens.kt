package app.gifts

import app.menu.model.TrackingPage

/**
 * vouchersList and giftsList list each other as parents; the lambdas defer the lookup so neither
 * is read before it is initialised.
 */
object Screens {
    val vouchersList: TrackingPage =
        TrackingPage(
            id = "vouchers_list",
            title = "Vouchers",
            parents = { listOf(giftsList) })

    val giftsList: TrackingPage =
        TrackingPage(id = "gifts_list", title = "Gaver", parents = { listOf(vouchersList) })

    val giftUnwrapping = TrackingPage(id = "gift_unwrapping", title = "Gave-udpakning")
    val voucherDetailsV2 = TrackingPage(id = "voucher_details_v2", title = "Voucher detaljer v2")
}
