/*
 * Lists the payment lifecycle states and the JSON strings that map to them.
 */
package com.ixtafen.payment.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class PaymentState {
    @SerialName("WaitingPosRegistration")
    WAITING_FOR_POS_REGISTRATION,

    @SerialName("WaitingForAmount")
    WAITING_FOR_AMOUNT,

    @SerialName("WaitingForConfirmation")
    @JsonNames("WaitingMemberConfirmation")
    WAITING_FOR_CONFIRMATION,

    @SerialName("WaitingMobilePayPayment")
    WAITING_FOR_MOBILEPAY_PAYMENT,

    @SerialName("WaitingCapture")
    @JsonNames("WaitingPosConfirmation")
    WAITING_FOR_CAPTURE,

    @SerialName("WaitingPosCapture")
    WAITING_FOR_POS_CAPTURE,

    @SerialName("Confirmed")
    @JsonNames("Captured")
    CONFIRMED,

    @SerialName("Cancelled")
    @JsonNames("Canceled")
    CANCELLED,

    UNDEFINED
}
