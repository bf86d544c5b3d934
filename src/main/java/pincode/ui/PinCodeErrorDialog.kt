/*
 * Mismatch error for the PIN confirmation step, built from fixed title and message strings.
 */
package pincode.ui

import app.arch.rx.DefaultResourceError
import paymentsettings.PaymentSettingsStrings

internal class PinCodeErrorDialog : DefaultResourceError(PaymentSettingsStrings.pinMismatchErrorTitle,
        PaymentSettingsStrings.pinMismatchErrorMessage)
