/*
 * Holds a payment's status, decoded from JSON, and every field has a default, so partial payloads
 * still decode. Serial names keep com.ixtafen.payment.data paths, and nested types carry MobilePay
 * method details.
 */
package sk

import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.PaymentState
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding accepts the key "status" as well as "state" for the state field, while
 * mobilePayMerchantId is read and written under "merchantId".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.ixtafen.payment.data.PaymentStatus")
data class PaymentStatus(
    @JsonNames("status") val state: PaymentState = PaymentState.UNDEFINED,
    val amount: AmountModel? = null,
    @SerialName("merchantId") val mobilePayMerchantId: String? = null,
    val mobilePayAmount: AmountModel? = null,
    val mobilePayPaymentId: String? = null,
    val paymentMethods: PaymentStatusMethods? = null,
    val paymentRedirectUri: String? = null,
) {
    /**
     * mobilePay has no default, so its key must be present, though it may be null.
     */
    @Serializable
    @SerialName("com.ixtafen.payment.data.PaymentStatus.PaymentStatusMethods")
    data class PaymentStatusMethods(
        val mobilePay: MobilePayPaymentMethod?,
    )

    /**
     * Neither field has a default, so both are required when decoding.
     */
    @Serializable
    @SerialName("com.ixtafen.payment.data.PaymentStatus.MobilePayPaymentMethod")
    data class MobilePayPaymentMethod(
        val mobilePayPaymentId: String,
        val amount: Float,
    )

    companion object {
        /**
         * Equal to PaymentStatus() built with no arguments.
         */
        private val defaultInstance = PaymentStatus(state = PaymentState.UNDEFINED)
    }
}
