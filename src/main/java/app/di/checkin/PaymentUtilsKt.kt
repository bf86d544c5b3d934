package app.di.checkin

import app.injection.providers.ErrorStrings
import app.payment4.PaymentSessionController
import app.ui.text.Strings

/**
 * Null or shorter than 12 characters gives the unknown-id text; otherwise the first and last four
 * characters fill the mask, e.g. ABCD12345678WXYZ passes ABCD and WXYZ.
 */
internal fun String?.maskPaymentId(stringResources: Strings): String {
    return if (this == null || this.length < 12) {
        stringResources.getString(ErrorStrings.UNKNOWN_PAYMENT_ID)
    } else {
        val num1 = this.substring(0, 4)
        val num2 = this.substring(this.length - 4)
        stringResources.getString(ErrorStrings.MASKED_PAYMENT_ID, num1, num2)
    }
}

/**
 * Only the MobilePay waiting state yields an id, preferring the nested paymentMethods id over the
 * status's top-level one; any other state gives null.
 */
fun PaymentSessionController.SessionState.mobilePayPaymentId(): String? {
    return (this as? PaymentSessionController.SessionState.WaitingForMobilePayPayment)
        ?.paymentStatus
        ?.paymentMethods
        ?.mobilePay
        ?.mobilePayPaymentId
        ?: ((this as? PaymentSessionController.SessionState.WaitingForMobilePayPayment)
        ?.paymentStatus
        ?.mobilePayPaymentId)
}
