package com.ixtafen.payment.data

import android.os.Parcelable
import com.ixtafen.core.model.data.AmountModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentMethod(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("type")
    val type: Type = Type.UNDEFINED,
    @SerialName("card")
    val card: Card? = null,
    @SerialName("availableBalance")
    private val _availableBalance: AmountModel?,
    val isDefault: Boolean
) : Parcelable {

    /**
     * One shared fallback instance returned for every method whose balance is absent.
     */
    companion object {
        private val DEFAULT_AMOUNT = AmountModel("", 0.0f)
    }

    @Serializable
    enum class Type {
        @SerialName("Bonus")
        BONUS,

        @SerialName("Emoney")
        EMONEY,

        @SerialName("Card")
        CARD,

        @SerialName("MobilePay")
        MOBILE_PAY,

        @SerialName("MobilePayV2")
        MOBILE_PAY_V2,

        /**
         * No serial name, so it is only reached through the constructor default when the type
         * field is absent.
         */
        UNDEFINED
    }

    /**
     * Never null for callers: a missing balance reads as an empty currency with amount 0.0, so a
     * zero value cannot tell an absent balance from a real zero.
     */
    val paymentMethodAvailableBalance: AmountModel get() = _availableBalance ?: DEFAULT_AMOUNT
}
