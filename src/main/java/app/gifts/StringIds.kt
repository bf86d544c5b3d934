/*
 * Exposes the voucher texts' string ids as static fields readable from Java and Kotlin; each holds
 * an R.string id that a Context resolves to text.
 */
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

    @JvmField
    val errorTitle: Int = R.string.voucher_error_generic_title

    @JvmField
    val errorMessage: Int = R.string.voucher_error_generic_message

    /**
     * A separate pair from errorTitle and errorMessage above, which point at the generic voucher
     * error texts.
     */
    @JvmField
    val voucherErrorTitle: Int = R.string.voucher_error_title

    @JvmField
    val voucherErrorMessage: Int = R.string.voucher_error_message

    @JvmField
    val infoDialogTitle: Int = R.string.voucher_info_stores_title

    /**
     * These are the same resources as Strings.replace_voucher_dialog_*, so both objects resolve to
     * identical texts.
     */
    @JvmField
    val doubleActivationTitle: Int = R.string.replace_voucher_dialog_title

    @JvmField
    val doubleActivationConfirm: Int = R.string.replace_voucher_dialog_confirm

    @JvmField
    val doubleActivationCancel: Int = R.string.replace_voucher_dialog_cancel
}
