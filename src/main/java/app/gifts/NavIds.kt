package app.gifts

import ro.quarevio.store.R

/**
 * Navigation action ids of the voucher screens.
 */
object NavIds {
    @JvmField
    val voucherDetailsScreen: Int = R.id.voucherDetailsScreen

    @JvmField
    val voucherUnwrapScreen: Int = R.id.voucherUnwrapScreen
}
