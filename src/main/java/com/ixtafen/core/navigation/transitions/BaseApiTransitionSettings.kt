/*
 * Applies four window transitions that subclasses supply. Enter and return go to the window of the
 * activity being started or to a fragment. Exit and reenter go to the activity being left. The
 * launch options ask for a scene transition animation.
 */
package com.ixtafen.core.navigation.transitions

import android.app.Activity
import android.os.Bundle
import android.transition.Transition
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

abstract class BaseApiTransitionSettings : TransitionSettings {
    /**
     * Nothing to prepare by default.
     */
    override fun prepareActivity(activity: Activity) {
    }

    override fun applyEnterTransitions(activity: Activity) {
        activity.window.enterTransition = enterTransition()
        activity.window.returnTransition = returnTransition()
    }

    override fun applyExitTransitions(currentActivity: Activity) {
        currentActivity.window.exitTransition = exitTransition()
        currentActivity.window.reenterTransition = reenterTransition()
    }

    override fun applyFragmentTransitions(fragment: Fragment) {
        fragment.enterTransition = enterTransition()
        fragment.returnTransition = returnTransition()
    }

    /**
     * A scene transition animation with no shared elements yields options that let the window
     * transitions set here play on launch.
     */
    override fun createActivityOptions(activity: Activity): Bundle? {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
    }

    abstract fun enterTransition(): Transition?
    abstract fun returnTransition(): Transition?
    abstract fun exitTransition(): Transition?
    abstract fun reenterTransition(): Transition?
}
