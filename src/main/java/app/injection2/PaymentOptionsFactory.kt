/*
 * Contract for turning an amount and the available methods into a first payment split.
 */
package app.injection2

import com.ixtafen.payment.data.PaymentMethod

internal interface PaymentOptionsFactory {
    fun createOptions(amountToPay: Float, methods: List<PaymentMethod>): PaymentOptionsConfig
}
