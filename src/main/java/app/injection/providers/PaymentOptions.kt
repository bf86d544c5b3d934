/*
 * Serializable payment options holding the chosen method ids and a PIN that defaults to null.
 */
package app.injection.providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.payment.data.PaymentOptions")
data class PaymentOptions(
    val paymentMethodIds: List<String>,
    val pin: String? = null
)
