package app.gifts

import ro.quarevio.store.R

/**
 * Layout ids of the voucher screens (the vouchers module's binder mapper and the screens).
 */
object Layouts {
    @JvmField val VOUCHER_DETAILS_SCREEN: Int = R.layout.voucher_details_screen
    @JvmField val VOUCHER_ITEM: Int = R.layout.voucher_item
    @JvmField val VOUCHER_WRAPPED_ITEM: Int = R.layout.voucher_wrapped_item
    @JvmField val VOUCHERS_LIST_SCREEN: Int = R.layout.vouchers_list_screen
    @JvmField val voucherUnwrap: Int = R.layout.unwrapping_screen
}
