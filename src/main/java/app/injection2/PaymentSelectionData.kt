/*
 * Input to PaymentSelector.select: the option type that was picked, the current state of all four
 * options, the card methods to choose from, the total amount, and whether bonus must always be
 * used.
 */
package app.injection2

import com.ixtafen.payment.data.PaymentMethod

internal data class PaymentSelectionData(
        val selectablePaymentOptionType: PaymentMethod.Type,
        val bonusPaymentOption: PaymentOptionData,
        val eMoneyPaymentOption: PaymentOptionData,
        val mobilePayPaymentOption: PaymentOptionData,
        val externalPaymentOption: PaymentOptionData,
        val externalPaymentMethods: List<PaymentMethod>,
        val amountToPay: Float,
        val isPaymentWithBonusForced: Boolean
)
