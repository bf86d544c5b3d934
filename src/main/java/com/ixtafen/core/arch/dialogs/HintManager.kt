package com.ixtafen.core.arch.dialogs

import com.ixtafen.core.ui.hintview.Hint
import coroutines.awaitCompletable
import app.di2.ActivityTracker
import app.di2.Overlay
import app.di2.OverlayQueue
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

internal class HintManager(
        private val activityEngine: ActivityTracker,
        private val overlayManger: OverlayQueue
) {

    class NoActivityException(hint: Hint) : RuntimeException("No activity available. Skipping: $hint")

    suspend fun showHint(hint: Hint) {
        val overlay = Overlay.toOverlay(hint)

        val hintRequest = activityEngine.currentActivity
                ?.let {
                    // Waits 150 ms before showing the hint; the activity is captured now, not when
                    // the timer fires.
                    Completable.timer(150, TimeUnit.MILLISECONDS)
                            .b(it.showHint(hint))
                }
                ?: Completable.error(HintManager.NoActivityException(hint))

        /**
         * Suspends until the overlay queue has run the request, and rethrows its error.
         */
        awaitCompletable(overlayManger.showCompletable(overlay, hintRequest))
    }
}
