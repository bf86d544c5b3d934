/*
 * Holds the four rebalanced options that PaymentSelector.select returns after the user picks an
 * option type.
 */
package app.injection2

internal data class PaymentSelectionConfig(
        val bonusPaymentOption: PaymentOptionData,
        val eMoneyPaymentOption: PaymentOptionData,
        val mobilePayPaymentOption: PaymentOptionData,
        val externalPaymentOption: PaymentOptionData
)
