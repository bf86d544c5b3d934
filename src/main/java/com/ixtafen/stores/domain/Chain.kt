/*
 * Holds one store chain's id, name, optional color and logo URLs, and rank, and can be written to
 * and restored from a Parcel. Equality and hashing look only at the id.
 */
package com.ixtafen.stores.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Chain(
        val id: String,
        val name: String,
        val color: String? = null,
        val logoUrl: String? = null,
        val logoWhiteUrl: String? = null,
        val pinIconUrl: String? = null,
        val rank: Int
) : Parcelable {
    /**
     * Chains with the same id are equal even when name, rank or URLs differ, so sets and map keys
     * keep only one of them.
     */
    override fun equals(other: Any?) = other is Chain && id == other.id
    override fun hashCode() = id.hashCode()

    override fun describeContents() = 0
    /**
     * The field order here must match the read order in createFromParcel below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(color)
        out.writeString(logoUrl)
        out.writeString(logoWhiteUrl)
        out.writeString(pinIconUrl)
        out.writeInt(rank)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chain> = object : Parcelable.Creator<Chain> {
            // A null id or name in the parcel makes the !! throw, since only those two fields are
            // non-null.
            override fun createFromParcel(parcel: Parcel) = Chain(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Chain>(size)
        }
    }
}
