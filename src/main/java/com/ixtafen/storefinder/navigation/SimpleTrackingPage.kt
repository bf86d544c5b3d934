/*
 * Holds a tracked page as an id and a title, and writes both strings to a Parcel and reads them
 * back in the same order. MireFenTrackingArgs calls these methods directly inside its own parcel
 * layout, so any change here changes that layout too.
 */
package com.ixtafen.storefinder.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SimpleTrackingPage(
    val id: String,
    val title: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleTrackingPage> {
            // Both reads are asserted non-null, so a null string in either slot throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): SimpleTrackingPage {
                return SimpleTrackingPage(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SimpleTrackingPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
    }
}
