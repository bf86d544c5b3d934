/*
 * Slide-based transition settings. The entering screen slides in from inDirection over 500 ms and
 * slides toward outDirection over 300 ms on return. The screen being left fades out over 200 ms.
 * Both directions are Gravity edge constants that default to the bottom, and they are the only
 * state written to parcels.
 */
package com.ixtafen.core.navigation.transitions

import android.os.Parcel
import android.os.Parcelable
import android.transition.Fade
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity

open class SlideTransitionSettings(
    private val inDirection: Int = Gravity.BOTTOM,
    private val outDirection: Int = inDirection
) : BaseApiTransitionSettings() {
    companion object CREATOR : Parcelable.Creator<SlideTransitionSettings> {
        override fun createFromParcel(parcel: Parcel): SlideTransitionSettings {
            // Reads inDirection, then outDirection, matching writeToParcel's order.
            return SlideTransitionSettings(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SlideTransitionSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Slide takes a Gravity edge, e.g. Gravity.BOTTOM moves the view in from the bottom; with only
     * one constructor argument, outDirection repeats it.
     */
    override fun enterTransition(): Transition = Slide(inDirection).setDuration(500)

    override fun returnTransition(): Transition = Slide(outDirection).setDuration(300)

    override fun exitTransition(): Transition? = Fade().setDuration(200)

    /**
     * The reenter transition is null, so nothing is set for returning to the screen that was left.
     */
    override fun reenterTransition(): Transition? = null

    override fun toString(): String {
        return "SlideTransitionSettings(inDirection=$inDirection, outDirection=$outDirection)"
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(inDirection)
        parcel.writeInt(outDirection)
    }

    override fun describeContents(): Int {
        return 0
    }
}
