/*
 * Holds a tracking page id and title and parcels them as two strings, id first, then title.
 */
package dk.meldenia.coopplus.storefinder.navigation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SimpleTrackingPage(
    val id: String,
    val title: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleTrackingPage> = object: Parcelable.Creator<SimpleTrackingPage> {
            // Reads in the order writeToParcel writes; a null string here throws, which only a
            // parcel not written by this class could cause.
            override fun createFromParcel(parcel: Parcel) = SimpleTrackingPage(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SimpleTrackingPage>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }
}
