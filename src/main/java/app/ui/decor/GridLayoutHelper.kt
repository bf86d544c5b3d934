/*
 * Sends visible-position, span and scroll queries to the concrete layout manager's own methods.
 * The load-more listener and the visibility tracker build on these helpers.
 */
package app.ui.decor

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

// Position helpers for the supported layout managers (grid, linear and flexbox); other types throw.

fun RecyclerView.LayoutManager.findLastVisiblePosition(): Int {
    return when (this) {
        is GridLayoutManager -> findLastVisibleItemPosition()
        is LinearLayoutManager -> findLastVisibleItemPosition()
        is FlexboxLayoutManager -> findLastVisibleItemPosition()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.LayoutManager.findFirstVisiblePosition(): Int {
    return when (this) {
        is GridLayoutManager -> findFirstVisibleItemPosition()
        is LinearLayoutManager -> findFirstVisibleItemPosition()
        is FlexboxLayoutManager -> findFirstVisibleItemPosition()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

/**
 * Mixes two kinds of bounds. A partly shown leading item counts as visible, but a partly shown
 * trailing item does not. Example: first visible = 3 and last completely visible = 7 gives true
 * for 3 through 7, and false for a half-shown 8.
 */
fun RecyclerView.LayoutManager.isPositionVisible(position: Int): Boolean {
    return findFirstVisiblePosition() <= position
            && position <= findLastCompletelyVisiblePosition()
}

fun RecyclerView.LayoutManager.findLastCompletelyVisiblePosition(): Int {
    return when (this) {
        is LinearLayoutManager -> findLastCompletelyVisibleItemPosition()
        is FlexboxLayoutManager -> findLastCompletelyVisibleItemPosition()
        is GridLayoutManager -> findLastCompletelyVisibleItemPosition()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.LayoutManager.findFirstCompletelyVisiblePosition(): Int {
    return when (this) {
        is GridLayoutManager -> findFirstCompletelyVisibleItemPosition()
        is LinearLayoutManager -> findFirstCompletelyVisibleItemPosition()
        is FlexboxLayoutManager -> findFirstCompletelyVisibleItemPosition()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.scrollToPositionSafely(position: Int) {
    // Scrolls only when position is below the adapter's item count. Example: with 10 items,
    // position 10 is ignored. With no adapter the bound is -1, so the list does not scroll.
    if (position < (adapter?.itemCount ?: -1)) {
        scrollToPosition(position)
    }
}

fun RecyclerView.smoothScrollToTop() {
    // A snap preference of -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target with
    // the start edge on both axes.
    val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return -1
        }

        // Returns Int.MAX_VALUE instead of the exact offset needed to bring the target view into
        // place.
        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            return Int.MAX_VALUE
        }

        override fun getHorizontalSnapPreference(): Int {
            return -1
        }
    }

    // Position 0 is the scroll target. If the list has no layout manager, the safe call means
    // nothing starts.
    smoothScroller.targetPosition = 0

    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * The grid branch must come before the linear one, because GridLayoutManager extends
 * LinearLayoutManager. In the other order, grids would report 1.
 */
fun RecyclerView.LayoutManager.spanCount(): Int {
    return when (this) {
        is GridLayoutManager -> spanCount
        is LinearLayoutManager, is FlexboxLayoutManager -> 1
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

/**
 * Reads the grid's span lookup, so an item that fills a whole 3-span row reports 3. Linear and
 * flexbox items always report 1. The branch order matters here for the same reason as in
 * spanCount.
 */
fun RecyclerView.LayoutManager.spanSizeAt(position: Int): Int {
    return when (this) {
        is GridLayoutManager -> spanSizeLookup.getSpanSize(position)
        is LinearLayoutManager, is FlexboxLayoutManager -> 1
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

// Null when the item is not laid out by a grid.
fun RecyclerView.LayoutParams.spanIndexOrNull(): Int? {
    return if (this is GridLayoutManager.LayoutParams) spanIndex else null
}
