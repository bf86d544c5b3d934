/*
 * Shows a hint over the current activity through the overlay queue and suspends until that request
 * completes. Display waits 150 ms first; with no activity, the request is a failing Completable
 * carrying NoActivityException.
 */
package com.ixtafen.core.arch.dialogs

import com.ixtafen.core.ui.hintview.Hint
import kotlinx.coroutines.rx2.await
import app.di2.ActivityTracker
import app.di2.Overlay
import app.di2.OverlayQueue
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HintManager @Inject constructor(
        private val activityEngine: ActivityTracker,
        private val overlayManger: OverlayQueue
) {

    class NoActivityException(hint: Hint) : RuntimeException("No activity available. Skipping: $hint")

    suspend fun showHint(hint: Hint) {
        val overlay = Overlay.create(hint)

        /**
         * The activity is read once, when showHint is called, not when the queue reaches the
         * overlay.
         */
        val hintRequest = activityEngine.currentActivity
                ?.let {
                    Completable.timer(150, TimeUnit.MILLISECONDS)
                            .andThen(it.showHint(hint))
                }
                ?: Completable.error(HintManager.NoActivityException(hint))

        /**
         * If the returned Completable errors, await rethrows that error to the caller.
         */
        overlayManger.showCompletable(overlay, hintRequest).await()
    }
}
