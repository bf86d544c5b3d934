/*
 * Serializable request with a receipt id, chosen payment method ids and an optional PIN, under a
 * fixed serial name.
 */
package app.injection.providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.payment.data.FreemiumConversionPaymentRequest")
data class FreemiumConversionPaymentRequest(
    val receiptId: String,
    val paymentMethodIds: List<String>,
    val pin: String? = null
)
