/*
 * Lifecycle observer that turns its owner's resume and pause events into the two callbacks it was
 * built with, as BaseFragmentAdapter does to track the current page.
 */
package com.ixtafen.core.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class TrackingFragmentLifecycleObserver(
    private val onResume: () -> Unit,
    private val onPause: () -> Unit
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {
        onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        onResume()
    }
}
