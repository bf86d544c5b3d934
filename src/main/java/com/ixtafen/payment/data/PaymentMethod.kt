/*
 * Describes one payment option that kotlinx.serialization decodes from JSON and that is passed
 * between Android components in a Parcel. The JSON side uses the serial names and defaults. The
 * Parcel side is a hand-written pair, writeToParcel and CREATOR, which must stay in step field by
 * field.
 */
package com.ixtafen.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.ixtafen.core.model.data.AmountModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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

    companion object {
        /**
         * Returned by availableBalance whenever the decoded or unparcelled balance is null, so
         * callers never see null.
         */
        private val DEFAULT_AMOUNT = AmountModel("", 0.0f)

        // Written by hand in place of @Parcelize (its compiler plugin is not in this build); the
        // fields go in constructor order.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            // Reads in the exact order writeToParcel writes, so reordering either side shifts
            // every later field. Type is restored with valueOf from the constant name, not the
            // serial name, so renaming a constant makes unparcelling throw.
            override fun createFromParcel(source: Parcel): PaymentMethod = PaymentMethod(
                source.readString()!!,
                source.readString()!!,
                Type.valueOf(source.readString()!!),
                source.readParcelable(Card::class.java.classLoader),
                source.readParcelable(AmountModel::class.java.classLoader),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(type.name)
        dest.writeParcelable(card, flags)
        dest.writeParcelable(_availableBalance, flags)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isDefault) 1 else 0)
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
         * Has no SerialName, so JSON spells it UNDEFINED; it is also used when the type key is
         * absent.
         */
        UNDEFINED
    }

    val availableBalance: AmountModel get() = _availableBalance ?: DEFAULT_AMOUNT
}
