/*
 * Contract for parcelable transition settings: hooks for a fragment and for the starting and
 * leaving activities, plus launch options that may be null.
 */
package com.ixtafen.core.navigation.transitions

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

interface TransitionSettings : Parcelable {
    fun applyFragmentTransitions(fragment: Fragment)
    fun prepareActivity(activity: Activity)
    fun createActivityOptions(activity: Activity): Bundle?
    fun applyEnterTransitions(activity: Activity)
    fun applyExitTransitions(currentActivity: Activity)
}
