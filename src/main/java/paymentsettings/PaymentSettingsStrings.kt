/*
 * Resource ids for the payment PIN flow, held as @JvmField values so Java callers read them as
 * static fields with no getter. Each value is only an id, which whoever reads it resolves to text.
 */
package paymentsettings

import ro.quarevio.store.R

/**
 * String ids of the payment settings screens (PIN entry and confirmation, leaving unsaved, saved).
 */
object PaymentSettingsStrings {
    /**
     * The enter and confirm steps each pair a title with a button label.
     */
    @JvmField val enterPinTitle: Int = R.string.payment_settings_enter_pin_title
    @JvmField val enterPinButtonText: Int = R.string.payment_settings_enter_pin_button
    @JvmField val confirmPinTitle: Int = R.string.payment_settings_confirm_pin_title
    @JvmField val confirmPinButtonText: Int = R.string.payment_settings_confirm_pin_button
    /**
     * A title and message pair for the case the names call a mismatch.
     */
    @JvmField val pinMismatchErrorTitle: Int = R.string.payment_settings_pin_mismatch_title
    @JvmField val pinMismatchErrorMessage: Int = R.string.payment_settings_pin_mismatch_message
    @JvmField val pinCodeSavedText: Int = R.string.payment_settings_pin_saved
    /**
     * The exit dialog's four ids: its title, its message, and the leave (primary) and stay
     * (secondary) actions.
     */
    @JvmField val exitDialogTitle: Int = R.string.payment_settings_exit_title
    @JvmField val exitDialogMessage: Int = R.string.payment_settings_exit_message
    @JvmField val exitDialogPrimaryAction: Int = R.string.payment_settings_exit_leave
    @JvmField val exitDialogSecondaryAction: Int = R.string.payment_settings_exit_stay
}
