/*
 * Passes navigation tracking arguments through a Parcel: a page, a segment string and an optional
 * update event. writeToParcel writes the page through the page's own writeToParcel, then writes
 * the two strings. createFromParcel reads them back in the same order through the page's CREATOR,
 * so the two methods must change together.
 */
package com.ixtafen.storefinder.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MireFenTrackingArgs(
    val screen: SimpleTrackingPage,
    val segment: String,
    val updateEvent: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MireFenTrackingArgs> {
            override fun createFromParcel(parcel: Parcel): MireFenTrackingArgs {
                // A null segment in the parcel makes readString()!! throw, while a null
                // updateEvent is read back as null.
                return MireFenTrackingArgs(
                    screen = SimpleTrackingPage.CREATOR.createFromParcel(parcel),
                    segment = parcel.readString()!!,
                    updateEvent = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MireFenTrackingArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        screen.writeToParcel(out, flags)
        out.writeString(segment)
        out.writeString(updateEvent)
    }
}
