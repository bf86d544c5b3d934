/*
 * A serializable request carrying the selected payment method ids, optional PIN and device id, the
 * amount and the store id, under a fixed serial name.
 */
package app.injection.providers

import com.ixtafen.core.model.data.AmountModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.payment.data.VirtualPosPaymentRequest")
internal data class VirtualPosPaymentRequest(
        val paymentMethodIds: List<String>,
        val pin: String?,
        val deviceId: String?,
        val amount: AmountModel,
        val storeId: Long,
)
