/*
 * Holds a currency string and a float amount that can pass through Gson, kotlinx serialization and
 * Android parcels, and compares by value.
 */
package com.ixtafen.core.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
class AmountModel(
    @SerializedName("currency") val currency: String,
    @SerializedName("value") val value: Float
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AmountModel> {
        override fun createFromParcel(parcel: Parcel): AmountModel {
            // Reads the fields in the order writeToParcel writes them, currency then value; the
            // non-null assertion throws if the parcel yields a null string.
            return AmountModel(parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<AmountModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(currency)
        out.writeFloat(value)
    }

    /**
     * Two amounts are equal only when both the currency and the value match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountModel) return false
        if (this.currency != other.currency) return false
        if (this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        // Uses the usual 31 multiplier, so a currency hash h and value hash v give 31 * h + v.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "AmountModel(currency=$currency, value=$value)"
    }
}
