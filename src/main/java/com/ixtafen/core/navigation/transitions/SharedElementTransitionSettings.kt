/*
 * Transition settings with no state of their own. One resource id from UiStyleResourceIds serves
 * as both custom animations when an activity starts, and is inflated as the shared element enter
 * transition for fragments. The window hooks do nothing, and parcels carry only a marker int.
 */
package com.ixtafen.core.navigation.transitions

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.transition.TransitionInflater
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.navigation3.UiStyleResourceIds

class SharedElementTransitionSettings : TransitionSettings {
    companion object CREATOR : Parcelable.Creator<SharedElementTransitionSettings> {
        override fun createFromParcel(parcel: Parcel): SharedElementTransitionSettings {
            // Consumes the marker value written by writeToParcel
            parcel.readInt()
            return SharedElementTransitionSettings()
        }

        override fun newArray(size: Int): Array<SharedElementTransitionSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun createActivityOptions(activity: Activity): Bundle? {
        // The same id is passed as both the enter and the exit animation resource.
        val view = UiStyleResourceIds.uiStyleId
        return ActivityOptionsCompat.makeCustomAnimation(
            activity,
            view,
            view
        ).toBundle()
    }

    override fun applyFragmentTransitions(fragment: Fragment) {
        // requireContext throws if the fragment is not attached to a context, so this must run on
        // an attached fragment.
        fragment.sharedElementEnterTransition = TransitionInflater.from(fragment.requireContext())
            .inflateTransition(UiStyleResourceIds.uiStyleId)
    }

    /**
     * The window-level hooks stay empty; the visible effect comes only from the launch options and
     * the fragment transition.
     */
    override fun prepareActivity(activity: Activity) {
    }

    override fun applyEnterTransitions(activity: Activity) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun applyExitTransitions(currentActivity: Activity) {
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        // No state to store; a single marker value is written
        out.writeInt(1)
    }
}
