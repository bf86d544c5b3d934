/*
 * PaymentState lists the states a payment passes through, as Gson reads them from server strings.
 * The alternate names let several spellings land on one constant: "Captured" becomes CONFIRMED and
 * "WaitingPosCapture" becomes WAITING_FOR_CAPTURE. UNDEFINED has no serialized name.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

enum class PaymentState {
    @SerializedName("WaitingPosRegistration")
    WAITING_FOR_POS_REGISTRATION,
    @SerializedName("WaitingForAmount")
    WAITING_FOR_AMOUNT,
    @SerializedName("WaitingForConfirmation", alternate = ["WaitingMemberConfirmation"])
    WAITING_FOR_CONFIRMATION,
    @SerializedName("WaitingMobilePayPayment")
    WAITING_FOR_MOBILEPAY_PAYMENT,
    @SerializedName("WaitingCapture", alternate = ["WaitingPosConfirmation", "WaitingPosCapture"])
    WAITING_FOR_CAPTURE,
    @SerializedName("Confirmed", alternate = ["Captured"])
    CONFIRMED,
    @SerializedName("Cancelled", alternate = ["Canceled"])
    CANCELLED,
    UNDEFINED
}
