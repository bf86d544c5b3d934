package app.ui.decor

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

// Position helpers for the supported layout managers (grid, linear and flexbox); other types throw.

fun RecyclerView.LayoutManager.findLastVisiblePosition(): Int {
    // GridLayoutManager extends LinearLayoutManager, so its branch must come first to be reached.
    return when (this) {
        is GridLayoutManager -> e2()
        is LinearLayoutManager -> e2()
        is FlexboxLayoutManager -> l2()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.LayoutManager.findFirstVisiblePosition(): Int {
    return when (this) {
        is GridLayoutManager -> i2()
        is LinearLayoutManager -> i2()
        is FlexboxLayoutManager -> o2()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.LayoutManager.isPositionVisible(position: Int): Boolean {
    return findLastVisiblePosition() <= position
            && position <= findLastCompletelyVisiblePosition()
}

fun RecyclerView.LayoutManager.findLastCompletelyVisiblePosition(): Int {
    // Grids match the linear branch here, which calls the same method as the grid branch.
    return when (this) {
        is LinearLayoutManager -> j2()
        is FlexboxLayoutManager -> p2()
        is GridLayoutManager -> j2()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.LayoutManager.findFirstCompletelyVisiblePosition(): Int {
    return when (this) {
        is GridLayoutManager -> l2()
        is LinearLayoutManager -> l2()
        is FlexboxLayoutManager -> s2()
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.scrollToPositionSafely(position: Int) {
    // Positions at or past the item count are ignored, and with no adapter the limit is -1.
    if (position < (adapter?.itemCount ?: -1)) {
        o1(position)
    }
}

fun RecyclerView.smoothScrollToTop() {
    val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {

        override fun z(): Int {
            return -1
        }

        override fun u(view: View, snapPreference: Int): Int {
            return Int.MAX_VALUE
        }

        override fun B(): Int {
            return -1
        }
    }

    smoothScroller.p(0)

    // Does nothing when no layout manager is set.
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Linear and flexbox layouts count as one span, so callers can treat every layout as a grid.
 */
fun RecyclerView.LayoutManager.spanCount(): Int {
    return when (this) {
        is GridLayoutManager -> f3()
        is LinearLayoutManager, is FlexboxLayoutManager -> 1
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

fun RecyclerView.LayoutManager.spanSizeAt(position: Int): Int {
    return when (this) {
        is GridLayoutManager -> j3().f(position)
        is LinearLayoutManager, is FlexboxLayoutManager -> 1
        else -> throw IllegalArgumentException("LayoutManager ${this::class} not handled")
    }
}

// Null when the item is not laid out by a grid.
fun RecyclerView.LayoutParams.spanIndexOrNull(): Int? {
    return if (this is GridLayoutManager.LayoutParams) f() else null
}
