/*
 * Holds the result of PaymentOptionsFactory: up to four options, the card methods offered as
 * external choices, and the amount still unpaid. Any option that is absent is null.
 */
package app.injection2

import com.ixtafen.payment.data.PaymentMethod

internal data class PaymentOptionsConfig(
        val bonusPaymentOption: PaymentOption?,
        val eMoneyPaymentOption: PaymentOption?,
        val mobilePayPaymentOption: PaymentOption?,
        val externalPaymentOption: PaymentOption?,
        val externalPaymentMethods: List<PaymentMethod>?,
        val remainingAmountToPay: Float
)
