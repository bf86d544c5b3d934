/*
 * Holds one option's state: a nullable method, its assigned amount, its balance and an enabled
 * flag.
 */
package app.injection2

import com.ixtafen.payment.data.PaymentMethod

internal data class PaymentOptionData(
        val paymentMethod: PaymentMethod?,
        val payableAmount: Float,
        val availableBalance: Float,
        val isEnabled: Boolean
)
