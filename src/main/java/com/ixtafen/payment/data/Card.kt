/*
 * Holds a card's pan and type and is serializable with kotlinx. It is parcelable by hand: the
 * parcel stores pan, then the type's enum name, and Creator reads them back in that order.
 */
package com.ixtafen.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.ixtafen.payment.data.card.CardType
import kotlinx.serialization.Serializable

@Serializable
data class Card(
		val pan: String?,
		val type: CardType = CardType.UNDEFINED
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(pan)
		dest.writeString(type.name)
	}

	class Creator : Parcelable.Creator<Card> {

		override fun newArray(size: Int): Array<Card?> {
			return arrayOfNulls(size)
		}

		/**
		 * valueOf throws if the stored name matches no CardType constant.
		 */
		override fun createFromParcel(source: Parcel): Card {
			return Card(
					source.readString(),
					CardType.valueOf(source.readString()!!)
			)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Card> = Creator()
	}
}
