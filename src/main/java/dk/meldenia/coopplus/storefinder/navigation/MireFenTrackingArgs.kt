/*
 * Passes a tracking page, a segment and an optional update event between Android components as a
 * Parcelable, writing the nested page first so that reading must follow the same order.
 */
package dk.meldenia.coopplus.storefinder.navigation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MireFenTrackingArgs(
    val screen: SimpleTrackingPage,
    val segment: String,
    val updateEvent: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MireFenTrackingArgs> = object: Parcelable.Creator<MireFenTrackingArgs> {
            override fun createFromParcel(parcel: Parcel) = MireFenTrackingArgs(
                SimpleTrackingPage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MireFenTrackingArgs>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        screen.writeToParcel(parcel, flags)
        parcel.writeString(segment)
        parcel.writeString(updateEvent)
    }
}
