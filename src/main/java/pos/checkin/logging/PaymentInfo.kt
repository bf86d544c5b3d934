/*
 * Serializable payment details: the amount to pay, the payment methods and an id stored under the
 * key paymentId.
 */
package pos.checkin.logging

import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.ixtafen.dalnevio.PaymentInfo")
data class PaymentInfo(
    val amountToPay: AmountModel,
    @SerialName("paymentId") private val _paymentId: Long,
    val paymentMethods: List<PaymentMethod>,
) {
    /**
     * Never written out; it is recomputed from _paymentId on each construction, so 42 gives "42".
     */
    @Transient
    val paymentIdText = _paymentId.toString()
}
