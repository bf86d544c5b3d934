/*
 * Computes spacing offsets for grid-like lists: the dp spacing is converted to pixels, and the
 * orientation picks which axis is split. An item's index within its row or column spreads the
 * spacing over its two sides, so that neighbours share it. The trailing side always gets the full
 * spacing.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPx
import kotlin.math.roundToInt

class SpacingDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean = false,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    /**
     * Same split as applyRowOffsets, with top and bottom in place of left and right and the
     * trailing spacing going to the right.
     */
    private fun applyColumnOffsets(spanCount: Int, currentSpanIdx: Int, outRect: Rect, pxSpacing: Int, view: View,
                                   adapterPos: Int) {
        // currentSpanIdx holds the item's span size; an item filling every span gets only the
        // trailing spacing.
        if (currentSpanIdx == spanCount) {
            outRect.right = pxSpacing
            return
        }

        // Prefers the span index from the layout params and falls back to the adapter position
        // modulo the span count.
        var column = (view.layoutParams as? RecyclerView.LayoutParams)?.spanIndexOrNull()
            ?: adapterPos % spanCount

        if (includeEdge) {
            outRect.bottom = (column + 1) * pxSpacing / spanCount
            outRect.top = pxSpacing - column * pxSpacing / spanCount
        } else {
            when {
                column == 0 -> {
                    column++
                    outRect.bottom = column * pxSpacing / spanCount
                }
                column == spanCount - 1 -> outRect.top = pxSpacing - column * pxSpacing / spanCount
                else -> {
                    outRect.bottom = (column + 1) * pxSpacing / spanCount
                    outRect.top = pxSpacing - column * pxSpacing / spanCount
                }
            }
        }
        outRect.right = pxSpacing
    }

    private fun applyRowOffsets(spanCount: Int, currentSpanIdx: Int, outRect: Rect, pxSpacing: Int,
                                view: View, adapterPos: Int) {
        if (currentSpanIdx == spanCount) {
            outRect.bottom = pxSpacing
            return
        }

        var row = (view.layoutParams as? RecyclerView.LayoutParams)?.spanIndexOrNull()
            ?: adapterPos % spanCount

        // Example with spacing 12 and three spans: indices 0, 1 and 2 get left 12, 8 and 4 and
        // right 4, 8 and 12.
        if (includeEdge) {
            outRect.left = pxSpacing - row * pxSpacing / spanCount
            outRect.right = (row + 1) * pxSpacing / spanCount
        } else {
            // Without edges, in the same example, index 0 sets only right 4, the last index sets
            // only left 4, and a middle index gets 8 on both sides. Sides not set here keep what
            // outRect already held.
            when {
                row == 0 -> {
                    row++
                    outRect.right = row * pxSpacing / spanCount
                }
                row == spanCount - 1 -> outRect.left = pxSpacing - row * pxSpacing / spanCount
                else -> {
                    outRect.right = (row + 1) * pxSpacing / spanCount
                    outRect.left = pxSpacing - row * pxSpacing / spanCount
                }
            }
        }
        outRect.bottom = pxSpacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pxSpacing = parent.dpToPx(spacing).roundToInt()
        val adapterItemPos = parent.getChildAdapterPosition(view)

        // Without a layout manager, both the span count and the span size fall back to 1.
        val spanCount = parent.layoutManager?.spanCount() ?: 1
        val currentSpanIdx = parent.layoutManager?.spanSizeAt(adapterItemPos) ?: 1
        if (orientation == RecyclerView.VERTICAL)
            applyRowOffsets(spanCount, currentSpanIdx, outRect, pxSpacing, view, adapterItemPos)
        else
            applyColumnOffsets(spanCount, currentSpanIdx, outRect, pxSpacing, view, adapterItemPos)
    }
    companion object {
        @JvmStatic
        fun withSpacing(spacing: Int): SpacingDecoration {
            return SpacingDecoration(spacing)
        }
    }
}
