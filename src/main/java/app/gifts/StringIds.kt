package app.gifts

import ro.quarevio.store.R

/**
 * String ids of the voucher texts (VoucherTexts.kt).
 */
object StringIds {
    @JvmField
    val voucherLabel: Int = R.string.voucher_label

    @JvmField
    val bonusAmountLabel: Int = R.string.voucher_bonus_amount_label

    @JvmField
    val bonusValueFormat: Int = R.string.voucher_bonus_value_format

    @JvmField
    val dateRangeFormat: Int = R.string.voucher_date_range_format
}
