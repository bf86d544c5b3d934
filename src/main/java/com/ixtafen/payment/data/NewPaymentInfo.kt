/*
 * Carries an optional QR code and receipt id, both defaulting to null. The parcel stores the two
 * strings without keys, so writeToParcel and createFromParcel must both put qrCode first.
 */
package com.ixtafen.payment.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NewPaymentInfo(
		val qrCode: String? = null,
		val receiptId: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(qrCode)
		dest.writeString(receiptId)
	}

	class Creator : Parcelable.Creator<NewPaymentInfo> {
		override fun newArray(size: Int): Array<NewPaymentInfo?> {
			return arrayOfNulls(size)
		}

		/**
		 * A null string written here reads back as null.
		 */
		override fun createFromParcel(source: Parcel): NewPaymentInfo {
			return NewPaymentInfo(
					source.readString(),
					source.readString()
			)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<NewPaymentInfo> = Creator()
	}
}
