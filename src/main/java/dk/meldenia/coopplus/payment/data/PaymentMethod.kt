/*
 * PaymentMethod holds one payment method as Gson reads it from JSON, and it can travel between
 * Android components as a Parcelable. writeToParcel and CREATOR must handle the fields in the same
 * order, because a parcel has no field names. A missing balance stays null inside the object and
 * in the parcel, and only the public getter swaps it for a zero amount.
 */
package dk.meldenia.coopplus.payment.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import money.Money
import payment.Card

@Keep
data class PaymentMethod(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Type,
    @SerializedName("card")
    val card: Card,
    @SerializedName("availableBalance")
    private val _availableBalance: Money?,
    @SerializedName("isDefault")
    val isDefault: Boolean
) : Parcelable {

    /**
     * Callers never get null here: a balance missing from the JSON or the parcel reads as the
     * shared ZERO_AMOUNT.
     */
    val availableBalance: Money
        get() = _availableBalance ?: ZERO_AMOUNT

    /**
     * The write order is id, name, type, card, balance, flag, and CREATOR reads in that same
     * order. Type goes out as its constant name and comes back through valueOf, so renaming a
     * constant breaks parcels that were already written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type.name)
        card.writeToParcel(parcel, flags)
        parcel.writeParcelable(_availableBalance, flags)
        // The boolean is stored as 1 or 0, and CREATOR treats any nonzero int as true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int = 0

    enum class Type {
        @SerializedName("Bonus")
        BONUS,
        @SerializedName("Emoney")
        EMONEY,
        @SerializedName("Card")
        CARD,
        @SerializedName("MobilePay")
        MOBILE_PAY,
        UNDEFINED
    }

    companion object {
        private val ZERO_AMOUNT = Money("", 0f)

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Type.valueOf(parcel.readString()!!),
                    Card.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(PaymentMethod::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
