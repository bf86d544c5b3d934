package dk.meldenia.coopplus.core.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Callback observer that can be bound to fragment view-lifecycles for tracking the resumed
 * state.
 */
internal class TrackingFragmentLifecycleObserver(
    private val onResumeCallback: () -> Unit,
    private val onPauseCallback: () -> Unit
) : LifecycleObserver {

    /**
     * Fires on every pause of the bound lifecycle, so the callbacks may run many times per view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {
        onPauseCallback.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        onResumeCallback.invoke()
    }

}
