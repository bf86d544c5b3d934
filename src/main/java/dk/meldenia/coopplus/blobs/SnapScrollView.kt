/*
 * A scroll view that snaps to a set of vertical scroll offsets, called zones, after a fling or
 * when a touch ends. Zones are stored unsorted and sorted again on each read, so zone indices
 * refer to sorted order. When a touch ends, the view moves one zone toward the drag if it
 * travelled more than a quarter of the gap, and otherwise returns to the current zone; a fling
 * moves one zone directly. snapToZoneIndex and setCurrentZone notify the zone listener, while
 * selectZone does not.
 */
package dk.meldenia.coopplus.blobs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import blobview.OnBlobsZoneScrolledListener
import kotlin.math.abs

class SnapScrollView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

  private val gestureDetector: GestureDetector
  private val zones: MutableList<Int> = mutableListOf()

  private val sortedZones: List<Int>
    get() = zones.sorted()

  private var currentZoneIndex: Int = 0
  /**
   * The offset of the last zone snapped or scrolled to, used to measure how far the current drag
   * moved.
   */
  private var lastSnapPosition: Int = 0
  private var zoneScrollListener: OnBlobsZoneScrolledListener? = null

  init {
    gestureDetector = GestureDetector(context, FlingListener())
  }

  private fun findNextZoneIndex(
    scrollY: Int,
    currentZoneIndex: Int,
    zones: List<Int>
  ): Int {
    val currentZonePos = zones[currentZoneIndex].toInt()
    // A zone below the scroll offset means the content was dragged toward smaller offsets, so the
    // previous zone is the candidate; at either end the result falls back to the current index.
    val directionUp = currentZonePos - scrollY > 0

    val zoneIndex = if(directionUp) currentZoneIndex - 1
    else currentZoneIndex + 1
    return if(zoneIndex < 0 || zoneIndex > zones.size - 1) currentZoneIndex
    else zoneIndex
  }

  private fun snapToZoneIndex(zoneIndex: Int) {
    // While disabled nothing changes, and the listener is not called.
    if(!isEnabled) return
    currentZoneIndex = zoneIndex
    if(sortedZones.isNotEmpty()) {
      val zonePos = sortedZones[zoneIndex].toInt()
      N(0, zonePos)
      lastSnapPosition = zonePos
    }
    zoneScrollListener?.onZoneScrolled(zoneIndex)
  }

  fun selectZone(zoneIndex: Int) {
    // Does nothing if the index is already current, and never notifies the listener.
    if(currentZoneIndex == zoneIndex) return
    currentZoneIndex = zoneIndex
    if(sortedZones.isNotEmpty()) {
      val zonePos = sortedZones[zoneIndex].toInt()
      N(0, zonePos)
      lastSnapPosition = zonePos
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    if(isEnabled && sortedZones.isNotEmpty() && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
      // Ended before any snap starts: the parent's cancel stops its scroller.
      endParentGesture(ev)
    }
    return if(isEnabled) when {
      // A disabled view consumes every event, and with no zones events are refused.
      sortedZones.isEmpty() -> false
      gestureDetector.onTouchEvent(ev) -> true
      (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) -> {
        val nextZoneIndex = findNextZoneIndex(
          scrollY,
          currentZoneIndex,
          sortedZones
        )

        // For example, with zones 0, 800 and 1600, current index 1 and a release at 500, the next
        // index is 0, the threshold is 200 and the drag moved 300, so the view snaps to 0; a
        // release at 700 moved only 100, so it returns to 800. At an end zone, next equals current
        // and the threshold is 0.
        val snapToNextThreshold = abs(sortedZones[nextZoneIndex] - (sortedZones[currentZoneIndex]).toInt()) * 0.25

        if(abs(lastSnapPosition - scrollY) > snapToNextThreshold) {
          snapToZoneIndex(nextZoneIndex)
        } else {
          snapToZoneIndex(currentZoneIndex)
        }
        true
      }
      else -> super.onTouchEvent(ev)
    } else true
  }

  private fun endParentGesture(ev: MotionEvent) {
    // A copy is sent so the original event is left untouched, and the copy is recycled after use.
    val cancel = MotionEvent.obtain(ev)
    cancel.action = MotionEvent.ACTION_CANCEL
    super.onTouchEvent(cancel)
    cancel.recycle()
  }

  fun setCurrentZone(zoneIndex: Int) {
    currentZoneIndex = zoneIndex
    if(sortedZones.isNotEmpty()) {
      val zonePos = sortedZones[zoneIndex].toInt()
      // Jumps without animation, then notifies the listener.
      scrollTo(0, zonePos)
      lastSnapPosition = zonePos
    }
    zoneScrollListener?.onZoneScrolled(zoneIndex)
  }

  fun setOnBlobsZoneScrolled(listener: OnBlobsZoneScrolledListener?) {
    zoneScrollListener = listener
  }

  fun setZones(zones: List<Int>) {
    // Replaces the zones; the current index and last snap position are kept as they are.
    this.zones.clear()
    this.zones.addAll(zones)
  }

  val currentScrollPosition: Int get() = scrollY

  inner class FlingListener : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
      e1?.let { event1 ->
        e2?.let { event2 ->
          val yDiff: Float = event1.y - event2.y
          // A swipe counts only past 50 px of travel and 1000 px/s of vertical speed; at the last
          // zone it snaps again in place.
          if (yDiff > 50 && abs(velocityY) > 1000) { // User swiped up
            if(currentZoneIndex < sortedZones.size - 1) {
              snapToZoneIndex(currentZoneIndex + 1)
            } else {
              snapToZoneIndex(currentZoneIndex)
            }
            return true
          } else if (event2.y - event1.y > 50 && abs(velocityY) > 1000) { // User swiped down
            if(currentZoneIndex > 0) {
              snapToZoneIndex(currentZoneIndex - 1)
            } else {
              snapToZoneIndex(currentZoneIndex)
            }
            return true
          }
        }
      }
      // Returning false lets onTouchEvent fall through to its release handling.
      return false
    }
  }
}
