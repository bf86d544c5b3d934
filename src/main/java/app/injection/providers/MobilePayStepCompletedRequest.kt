/*
 * Serializable request carrying a MobilePay payment id that may be null, under a fixed serial
 * name.
 */
package app.injection.providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.payment.data.MobilePayStepCompletedRequest")
data class MobilePayStepCompletedRequest(
    val mobilePayPaymentId: String?,
)
