/*
 * A vertical NestedScrollView that snaps between scroll offsets called zones. Touches pass through
 * a GestureDetector first: a fast fling of over 50 px moves one zone up or down. Otherwise,
 * lifting the finger snaps to the neighbouring zone if the scroll moved more than a quarter of the
 * gap, or else back to the current zone. currentZone indexes the sorted zone list, and snapTargetY
 * holds the last offset scrolled to. The SizeListener hears the zone index from snaps and
 * setCurrentZone, but not from selectZone. Until setZones is given offsets, touches are left
 * unhandled.
 */
package com.ixtafen.blobs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.resources2.SizeListener

class SnapScrollView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    NestedScrollView(context, attrs, defStyle) {
    inner class FlingListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (e1 == null) return false
            // A finger moving up means a larger offset, so the next zone is chosen. On the last
            // zone the view re-snaps in place; for example, with three zones and currentZone 2 it
            // calls snapToZone(2).
            if (e1.y - e2.y > THRESHOLD && Math.abs(velocityY) > 1000) {
                if (currentZone < sortedZones.size - 1) {
                    snapToZone(currentZone + 1)
                } else {
                    snapToZone(currentZone)
                }
                return true
            } else if (e2.y - e1.y > THRESHOLD && Math.abs(velocityY) > 1000) {
                if (currentZone > 0) {
                    snapToZone(currentZone - 1)
                } else {
                    snapToZone(currentZone)
                }
                return true
            }
            return false
        }
    }

    private val gestureDetector: GestureDetector = GestureDetector(context, FlingListener())
    private val zones: MutableList<Int> = ArrayList()
    private var currentZone = 0
    private var zoneListener: SizeListener? = null
    private var snapTargetY = 0

    private fun findNearestZone(scrollY: Int, currentZone: Int, zones: List<Int>): Int {
        // If the current zone's offset lies below scrollY, the neighbour is the previous zone;
        // otherwise, including when they are equal, it is the next zone. For zones [0,400,800]
        // with current zone 1 at scrollY 350, this gives 0. An index out of range falls back to
        // currentZone.
        val zoneOffset = if (zones[currentZone] - scrollY > 0) -1 else 1
        val nearestZone = currentZone + zoneOffset
        return when {
            nearestZone in 0..zones.size - 1 -> nearestZone
            else -> currentZone
        }
    }

    // Does nothing while disabled. The listener is notified even when no zones are set.
    private fun snapToZone(zone: Int) {
        if (!this.isEnabled) return
        currentZone = zone
        if (sortedZones.isNotEmpty()) {
            snapTargetY = sortedZones[zone]
            smoothScrollTo(0, snapTargetY)
        }
        if (zoneListener != null) {
            zoneListener!!.onSizeChanged(zone)
        }
    }

    // Animates to the zone without notifying the listener.
    fun selectZone(zone: Int) {
        if (currentZone == zone) return
        currentZone = zone
        if (sortedZones.isNotEmpty()) {
            snapTargetY = sortedZones[zone]
            smoothScrollTo(0, snapTargetY)
        }
    }

    // Re-sorted on every access, so indexes follow ascending offsets: setZones([800,0,400]) makes
    // index 1 mean 400.
    private val sortedZones: List<Int>
        get() = zones.sorted()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view swallows every event without scrolling.
        if (!this.isEnabled) return true
        if (sortedZones.isNotEmpty()) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Ended before any snap starts: the parent's cancel stops its scroller.
                endParentGesture(event)
            }
            // If the gesture detector handles the event, a swipe has occurred and the
            // event is consumed here.
            if (gestureDetector.onTouchEvent(event)) {
                return true
            } else if (event.action == MotionEvent.ACTION_UP
                || event.action == MotionEvent.ACTION_CANCEL
            ) {
                val nextZone = findNearestZone(scrollY, currentZone, sortedZones)
                val relativeDistance =
                    0.25 * Math.abs(sortedZones[nextZone] - sortedZones[currentZone])
                val ongoingChangeInPx = Math.abs(snapTargetY - scrollY)
                // With zones [0,400,800], current zone 1 and snapTargetY 400, scrollY 280 gives
                // nextZone 0, a threshold of 100 and a change of 120, so it snaps to 0. At scrollY
                // 330 the change is 70, so it returns to 1.
                if (ongoingChangeInPx > relativeDistance) {
                    snapToZone(nextZone)
                } else {
                    snapToZone(currentZone)
                }
                return true
            }
            return super.onTouchEvent(event)
        }
        // With no zones the event is neither consumed nor passed to NestedScrollView.
        return false
    }

    private fun endParentGesture(event: MotionEvent) {
        // A copy is altered so the caller's event keeps its action. recycle returns the copy to
        // the pool.
        val cancel = MotionEvent.obtain(event)
        cancel.action = MotionEvent.ACTION_CANCEL
        super.onTouchEvent(cancel)
        cancel.recycle()
    }

    // Jumps without animation, skips the enabled check, and notifies the listener, unlike
    // selectZone.
    fun setCurrentZone(zone: Int) {
        currentZone = zone
        if (sortedZones.isNotEmpty()) {
            snapTargetY = sortedZones[zone]
            scrollTo(0, snapTargetY)
        }
        if (zoneListener != null) {
            zoneListener!!.onSizeChanged(zone)
        }
    }

    val currentScrollPosition: Int
        get() = scrollY

    // Replaces the offsets but leaves currentZone and the scroll position as they are.
    fun setZones(zones: List<Int>) {
        this.zones.clear()
        this.zones.addAll(zones)
    }

    fun setOnBlobsZoneScrolled(listener: SizeListener?) {
        zoneListener = listener
    }

    companion object {
        private const val THRESHOLD = 50
    }
}
