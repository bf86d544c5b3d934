package app.ui.decor

import androidx.recyclerview.widget.RecyclerView

/**
 * A listener that runs [callback] once scrolling gets within [offset] items of the end.
 */
class OnLoadMoreScrollListener(
    private val offset : Int,
    private val callback : Runnable
) : RecyclerView.OnScrollListener() {

    private var lastPosition: Int = RecyclerView.NO_POSITION

    init {
        // Zero or negative offsets throw IllegalStateException.
        if (offset <= 0) {
            error("Offset $offset should be positive number")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Ignore calls without any scroll distance.
        if (dx == 0 && dy == 0) {
            return
        }

        val lastCompletelyVisible = recyclerView.layoutManager?.findLastCompletelyVisiblePosition()
            ?: RecyclerView.NO_POSITION

        // React only when the tracked position changes.
        if (lastCompletelyVisible == lastPosition) {
            return
        }

        lastPosition = lastCompletelyVisible

        // For example, with 20 items and offset 3, this fires at position 18 or later.
        if (lastCompletelyVisible > (recyclerView.itemsCount - offset)) {
            // Removing first debounces, so repeated triggers within 300 ms run the callback once.
            recyclerView.removeCallbacks(callback)
            recyclerView.postDelayed(callback, 300)
        }
    }

    private val RecyclerView.itemsCount: Int
        get() = adapter?.itemCount ?: 0

    companion object
}
