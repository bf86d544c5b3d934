/*
 * Immutable store-chain record that can be passed between Android components as a Parcelable.
 * Equality and hashing use the id alone.
 */
package dk.meldenia.coopplus.stores.domain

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
		val rank: Int,
) : Parcelable {
	/**
	 * Two chains with the same id are equal even when their name, color, URLs or rank differ, so
	 * sets and map keys keep only one of them.
	 */
	override fun equals(other: Any?) =
			other is Chain &&
			this.id == other.id

	override fun hashCode(): Int =
			this.id.hashCode()

	override fun describeContents(): Int =
			0

	override fun writeToParcel(
			out: Parcel,
			flags: Int,
	) {
		out.writeString(this.id)
		out.writeString(this.name)
		out.writeString(this.color)
		out.writeString(this.logoUrl)
		out.writeString(this.logoWhiteUrl)
		out.writeString(this.pinIconUrl)
		out.writeInt(this.rank)
	}

	companion object CREATOR : Parcelable.Creator<Chain> {
		/**
		 * Fields must be read in the order writeToParcel wrote them. id and name are asserted
		 * non-null, so a parcel holding null there throws.
		 */
		override fun createFromParcel(parcel: Parcel) =
				Chain(
						// non-null
						id = parcel.readString()!!,
						name = parcel.readString()!!,
						color = parcel.readString(),
						logoUrl = parcel.readString(),
						logoWhiteUrl = parcel.readString(),
						pinIconUrl = parcel.readString(),
						rank = parcel.readInt(),
				)

		override fun newArray(size: Int): Array<Chain?> =
				arrayOfNulls(size)
	}
}
