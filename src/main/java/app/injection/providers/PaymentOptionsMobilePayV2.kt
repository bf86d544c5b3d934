/*
 * Serializable payment options like PaymentOptions, with a redirect URI field that uses a built-in
 * default when none is given.
 */
package app.injection.providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.payment.data.PaymentOptionsMobilePayV2")
data class PaymentOptionsMobilePayV2(
    val paymentMethodIds: List<String>,
    val pin: String? = null,
    val redirectUri: String = "https://test.com"
)
