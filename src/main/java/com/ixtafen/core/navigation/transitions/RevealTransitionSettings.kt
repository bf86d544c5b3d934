/*
 * Configures a circular reveal from a center point and starting radius with an overlay color. It
 * passes itself to CircularRevealTransition for entering and returning, and writes its four values
 * to a parcel.
 */
package com.ixtafen.core.navigation.transitions

import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import app.transition.CircularRevealTransition
import app.ui.text.ColorResource

class RevealTransitionSettings(val centerX: Int, val centerY: Int, val startRadius: Int, val overlayColor: ColorResource) : BaseApiTransitionSettings() {
    companion object CREATOR : Parcelable.Creator<RevealTransitionSettings> {
        override fun createFromParcel(parcel: Parcel): RevealTransitionSettings {
            return RevealTransitionSettings(parcel)
        }

        override fun newArray(size: Int): Array<RevealTransitionSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the values in the order writeToParcel writes them; the color comes back through Java
     * serialization, and the cast throws if the stored object is null or not a ColorResource.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as ColorResource
    )

    /**
     * Entering takes 450 ms; the navigation bar background is excluded, so it is not part of the
     * reveal.
     */
    override fun enterTransition(): Transition =
        CircularRevealTransition(this).setDuration(450L)
            .excludeTarget(android.R.id.navigationBarBackground, true)

    /**
     * Returning reuses the same reveal, shortened to 300 ms.
     */
    override fun returnTransition(): Transition =
        CircularRevealTransition(this).setDuration(300L)
            .excludeTarget(android.R.id.navigationBarBackground, true)

    /**
     * The activity being left gets null exit and reenter transitions.
     */
    override fun exitTransition(): Transition? = null

    override fun reenterTransition(): Transition? = null

    override fun toString(): String {
        return "RevealTransitionSettings(centerX=$centerX, centerY=$centerY, startRadius=$startRadius, overlayColor=$overlayColor)"
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(centerX)
        parcel.writeInt(centerY)
        parcel.writeInt(startRadius)
        parcel.writeSerializable(overlayColor)
    }

    override fun describeContents(): Int {
        return 0
    }
}
