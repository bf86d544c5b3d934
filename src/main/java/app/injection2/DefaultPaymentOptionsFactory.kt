/*
 * Builds the first payment split from the available methods: an optional bonus option, an external
 * card option chosen by PaymentMethodChooser, and the amount still unpaid. createOptions keeps
 * only card methods that pass the chooser's selectability check. The bonus method pays first and
 * the chosen card takes what is left. E-money and mobile pay are always left null, and the
 * filtered cards are returned so a different card can be picked later.
 */
package app.injection2

import javax.inject.Inject
import app.payment4.PaymentMethodChooser
import com.ixtafen.payment.data.PaymentMethod

internal class DefaultPaymentOptionsFactory @Inject constructor(
        private val paymentMethodsManager: PaymentMethodChooser) : PaymentOptionsFactory {

    override fun createOptions(amountToPay: Float, methods: List<PaymentMethod>): PaymentOptionsConfig {
        var remainingAmountToPay = amountToPay

        val bonusPaymentMethod = methods.firstOrNull { it.type == PaymentMethod.Type.BONUS }

        val filteredPaymentMethods = methods
                .filter { it.type == PaymentMethod.Type.CARD }
                .filter { isCardEligible(it) }

        // The bonus balance is only applied up front when it is the default method
        val bonusOption = if (bonusPaymentMethod != null) {
            val payableBonusAmount = if (bonusPaymentMethod.isDefault) {
                // Example: amount 30 and a default bonus with balance 20 means bonus pays 20 and
                // 10 remains for the card.
                Math.min(remainingAmountToPay, bonusPaymentMethod.availableBalance.value)
                        .also { remainingAmountToPay -= it }
            } else {
                0f
            }
            PaymentOption(bonusPaymentMethod, payableBonusAmount)
        } else
            null

        // The chosen external method covers whatever is left
        val externalOption = paymentMethodsManager.chooseMethod(filteredPaymentMethods)?.run {
            // If the chooser returns null, this block is skipped and the remainder stays in
            // remainingAmountToPay. If bonus already covered everything, the card option is still
            // built, with 0.
            val payableExternalAmount = if (remainingAmountToPay > 0) {
                val amount = remainingAmountToPay
                remainingAmountToPay = 0f
                amount
            } else {
                0f
            }
            PaymentOption(this, payableExternalAmount)
        }

        return PaymentOptionsConfig(
                bonusPaymentOption = bonusOption,
                eMoneyPaymentOption = null,
                mobilePayPaymentOption = null,
                externalPaymentOption = externalOption,
                externalPaymentMethods = filteredPaymentMethods,
                remainingAmountToPay = remainingAmountToPay
        )
    }

    private fun isCardEligible(paymentMethod: PaymentMethod): Boolean {
        return paymentMethodsManager.isMethodSelectable(paymentMethod)
    }
}
