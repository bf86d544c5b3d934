/*
 * Pairs an AmountModel with a PaymentState. The parcel holds the amount as a nested Parcelable,
 * followed by the state's enum name, and both are read back in that order.
 */
package com.ixtafen.payment.data

import android.os.Parcel
import android.os.Parcelable
import com.ixtafen.core.model.data.AmountModel
import kotlinx.serialization.Serializable

@Serializable
data class PaymentInfo(
		val amount: AmountModel,
		val state: PaymentState = PaymentState.UNDEFINED
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(amount, flags)
		dest.writeString(state.name)
	}

	class Creator : Parcelable.Creator<PaymentInfo> {

		override fun newArray(size: Int): Array<PaymentInfo?> {
			return arrayOfNulls(size)
		}

		/**
		 * The amount is loaded with this class's class loader and asserted non-null. A state name
		 * that matches no constant makes valueOf throw.
		 */
		override fun createFromParcel(source: Parcel): PaymentInfo {
			return PaymentInfo(
					source.readParcelable<AmountModel>(PaymentInfo::class.java.classLoader)!!,
					PaymentState.valueOf(source.readString()!!)
			)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<PaymentInfo> = Creator()
	}
}
