/*
 * Suspends the caller until a RecyclerView has finished a smooth scroll toward a position. If the
 * layout manager already reports the position as visible, it resumes at once. Otherwise it builds
 * a scroll listener that resumes on the first idle scroll state, then starts
 * smoothScrollToPosition. The listener is added now if the view is attached, or on its next
 * attach. Cancellation removes it, and so does a detach when the view was attached at call time.
 */
package voucher.overview

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.decor.isPositionVisible
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Any transition to idle resumes the coroutine, whether or not the position was reached. The
 * isActive checks keep a cancelled or already resumed continuation from being resumed again.
 */
suspend fun RecyclerView.awaitScrollToPosition(position: Int) : Unit = suspendCancellableCoroutine { continuation ->
    // If position is visible
    if (layoutManager?.isPositionVisible(position) == true) {
        // Complete immediately
        if (continuation.isActive) continuation.resume(Unit)
    } else {
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            // The listener removes itself before resuming, so a later idle state after another
            // scroll does not reach it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // If state is idle
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Remove self
                    this@awaitScrollToPosition.removeOnScrollListener(this)
                    // If continuation is active
                    if (continuation.isActive) {
                        // Complete
                        continuation.resume(Unit)
                    }
                }
            }
        }
        // Add the scroll listener once attached
        if (ViewCompat.isAttachedToWindow(this)) {
            addOnScrollListener(onScrollListener)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The attach listener unregisters itself first, so the scroll listener is
                    // added on the first attach only.
                    removeOnAttachStateChangeListener(this)
                    addOnScrollListener(onScrollListener)
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
        // Remove the scroll listener once detached
        if (!ViewCompat.isAttachedToWindow(this)) {
            removeOnScrollListener(onScrollListener)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}

                // Unregistering the detach listener as well means it does no further work once the
                // view has detached.
                override fun onViewDetachedFromWindow(view: View) {
                    removeOnAttachStateChangeListener(this)
                    removeOnScrollListener(onScrollListener)
                }
            })
        }
        // Scroll to position
        smoothScrollToPosition(position)
        // Register cancellation
        continuation.invokeOnCancellation { removeOnScrollListener(onScrollListener) }
    }
}
