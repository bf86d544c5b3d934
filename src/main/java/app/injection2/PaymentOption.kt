/*
 * Pairs a payment method with the amount assigned to it and caches its balance.
 */
package app.injection2

import com.ixtafen.payment.data.PaymentMethod

internal data class PaymentOption(val paymentMethod: PaymentMethod, val payableAmount: Float) {
    val availableBalance = paymentMethod.availableBalance.value
}
