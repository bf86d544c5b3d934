/*
 * Connects an Observable of top offsets to the list. Each emitted value is stored in a shared
 * IntRef by OffsetConsumer, which then calls notifyVisibleItems. That call walks from the first to
 * the last visible position and hands each bound ViewHolder to the FeedbackAwareAdapter, together
 * with a PercentVisibilityChecker. The IntRef, the Rect caches and the subscription slot are
 * created once per call and shared by every callback. The subscription starts when the list is
 * attached and is disposed when it is detached.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Reports the visible items to [listener] each time [topOffsetObservable] emits,
 * while the list is attached to the window.
 */
fun RecyclerView.trackVisibility(
    listener: FeedbackAwareAdapter,
    topOffsetObservable: Observable<Int>
) {
    // Both Rects are reused and changed on every emission instead of being allocated each time, so
    // two checks must not run at once.
    val visibleRect = Rect()
    val rectToCheckVisibility = Rect()
    val offsetHolder = Ref.IntRef()
    val rectRef = PercentVisibilityChecker(rectToCheckVisibility, offsetHolder)
    // A mutable holder, so the attach callback can store the subscription that the detach callback
    // later disposes.
    val disposable = Ref.ObjectRef<Disposable?>()

    // A list that is already attached subscribes right away. Otherwise it waits for the attach
    // callback.
    if (ViewCompat.isAttachedToWindow(this)) {
        disposable.element = topOffsetObservable.subscribe(
            OffsetConsumer(
                offsetHolder,
                this,
                visibleRect,
                listener,
                rectRef
            )
        )
    } else {
        // Subscribes on the first attach. On the first detach it removes itself and disposes the
        // subscription, so attaching again does not resubscribe.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                disposable.element = topOffsetObservable.subscribe(
                    OffsetConsumer(
                        offsetHolder,
                        this@trackVisibility,
                        visibleRect,
                        listener,
                        rectRef
                    )
                )
            }

            override fun onViewDetachedFromWindow(view: View) {
                this@trackVisibility.removeOnAttachStateChangeListener(this)
                disposable.element?.dispose()
            }
        })
    }

    if (ViewCompat.isAttachedToWindow(this)) {
        // Only the detach half matters here, because the subscription already exists. Detaching
        // disposes it once and removes the listener.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
            }

            override fun onViewDetachedFromWindow(view: View) {
                this@trackVisibility.removeOnAttachStateChangeListener(this)
                disposable.element?.dispose()
            }
        })
    } else {
        disposable.element?.dispose()
    }
}

private fun notifyVisibleItems(
    recyclerView: RecyclerView,
    visibleRect: Rect,
    offsetHolder: Ref.IntRef,
    adapter: FeedbackAwareAdapter,
    rectRef: PercentVisibilityChecker
) {
    // NO_POSITION (-1) means nothing is laid out, so the method returns without notifying anyone.
    // A layout manager type that is not supported throws.
    val firstVisible = recyclerView.layoutManager
        ?.findFirstVisiblePosition()
        ?.takeUnless { it == -1 }
        ?: return

    val lastVisible = recyclerView.layoutManager
        ?.findLastVisiblePosition()
        ?.takeUnless { it == -1 }
        ?: return

    recyclerView.getGlobalVisibleRect(visibleRect)
    visibleRect.top += offsetHolder.element
    visibleRect.bottom += offsetHolder.element

    // The range includes both ends. Positions with no bound ViewHolder return null and are
    // skipped.
    for (index in firstVisible..lastVisible) {
        recyclerView.findViewHolderForAdapterPosition(index)
            ?.let { adapter.onItemVisible(rectRef, it, index) }
    }
}

/**
 * RxJava Consumer whose accept stores the new offset and then runs notifyVisibleItems with the
 * shared state.
 */
class OffsetConsumer(
    private val offsetHolder: Ref.IntRef,
    private val recyclerView: RecyclerView,
    private val cache: Rect,
    private val adapter: FeedbackAwareAdapter,
    private val rectRef: PercentVisibilityChecker
) : Consumer<Int> {

    fun onOffset(offsetIn: Int) {
        offsetHolder.element = offsetIn
        notifyVisibleItems(
            recyclerView,
            cache,
            offsetHolder,
            adapter,
            rectRef
        )
    }

    override fun accept(t: Int) {
        onOffset(t)
    }
}

class PercentVisibilityChecker(
    private val cache: Rect,
    private val offsetHolder: Ref.IntRef
) : ItemRect {

    /**
     * Returns false when no part of the view is on screen. Otherwise it compares the shown area
     * ×100 with the full area ×percent. Example: for a 200×100 view showing 200×60, 1,200,000 ≥
     * 1,000,000 passes at 50 percent, but 1,200,000 < 1,400,000 fails at 70 percent.
     */
    override fun isVisible(view: View, percent: Int): Boolean {
        return if (!view.getGlobalVisibleRect(cache)) {
            false
        } else {
            cache.top += offsetHolder.element
            cache.bottom += offsetHolder.element

            // The areas are multiplied as Long so that large views times 100 cannot overflow Int.
            val displayedOnScreen = (cache.height().toLong() * cache.width()) * 100
            val totalAreaOfView = (view.height.toLong() * view.width) * percent

            displayedOnScreen >= totalAreaOfView
        }
    }

}
