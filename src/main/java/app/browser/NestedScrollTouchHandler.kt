/*
 * Connects a WebView's touch stream to the AndroidX nested scrolling protocol. The host passes
 * each MotionEvent and its own super handler to handleTouchEvent. On down it starts a vertical
 * nested scroll, on each move it offers the delta to the parent before and after the WebView
 * scrolls, and on up or cancel it stops. The NestedScrollingChild methods delegate to one helper
 * that holds the parent link, while lastY and totalOffset carry state across one gesture.
 */
package app.browser

import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

class NestedScrollTouchHandler(private val webView: WebView) : NestedScrollingChild {

    private val childHelper = NestedScrollingChildHelper(webView)
    private val scrollOffsetInWindow = IntArray(2)
    private val scrollConsumed = IntArray(2)
    private var lastY = 0
    /**
     * Window shift summed over the current gesture; it is reset on down and added to each incoming
     * event.
     */
    private var totalOffset = 0

    // Lets the nested scrolling parent consume vertical drags before and after the view scrolls.
    fun handleTouchEvent(event: MotionEvent, callSuper: (MotionEvent) -> Boolean): Boolean {
        // Copy taken before the shift below is applied; only move events dispatch it.
        val trackedEvent = MotionEvent.obtain(event)
        val action = event.action
        var result = false
        if (action == 0) {
            totalOffset = 0
        }
        val currentY = event.y.toInt()
        event.offsetLocation(0.0f, totalOffset.toFloat())
        val action2 = event.action
        if (action2 != 0) {
            if (action2 != 1) {
                if (action2 == 2) {
                    // With lastY 500 and currentY 480 the delta is 20 (finger moving up); if the
                    // parent consumes 12, 8 remains.
                    var deltaY = lastY - currentY
                    if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffsetInWindow)) {
                        deltaY -= scrollConsumed[1]
                        lastY = currentY - scrollOffsetInWindow[1]
                        trackedEvent.offsetLocation(0.0f, scrollOffsetInWindow[1].toFloat())
                        totalOffset += scrollOffsetInWindow[1]
                    }
                    result = callSuper(trackedEvent)
                    // Whatever the WebView left is reported as unconsumed, so the parent can take
                    // it.
                    if (dispatchNestedScroll(0, scrollOffsetInWindow[1], 0, deltaY, scrollOffsetInWindow)) {
                        trackedEvent.offsetLocation(0.0f, scrollOffsetInWindow[1].toFloat())
                        totalOffset += scrollOffsetInWindow[1]
                        lastY -= scrollOffsetInWindow[1]
                    }
                    trackedEvent.recycle()
                    return result
                }
                // Cancel and secondary pointer down or up join up in stopping the nested scroll;
                // other actions return false without reaching the WebView.
                if (action2 != 3 && action2 != 5 && action2 != 6) {
                    return result
                }
            }
            stopNestedScroll()
            result = callSuper(event)
        } else {
            lastY = currentY
            // 2 is the vertical axis flag.
            startNestedScroll(2)
            result = callSuper(event)
        }
        return result
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled()

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
