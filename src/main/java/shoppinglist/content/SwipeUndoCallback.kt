/*
 * ItemTouchHelper callback that lets amount rows be swiped but not dragged. A swipe marks the
 * row's view model as swiped. While the row moves, an overlay layout is painted over the uncovered
 * part. The overlay is inflated once and reused for every row and frame, and onChildDraw measures
 * and lays it out again each time with the current swipe width.
 */
package shoppinglist.content

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AmountItemBinding
import app.extensions.getLayoutInflater
import kotlin.math.max

class SwipeUndoCallback(context: Context, swipeOverlayRes: Int) : ItemTouchHelper.Callback() {

    /**
     * The overlay is inflated without a parent, so it is never attached to a window and is only
     * drawn by hand onto the canvas.
     */
    private val overlayView: View = context.getLayoutInflater()
        .inflate(swipeOverlayRes, null, false)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        when (viewHolder) {
            is ShoppingListItemViewHolder -> {
                // viewBinding is typed as ViewDataBinding, so it must be narrowed to
                // AmountItemBinding to reach viewModel. A null viewModel leaves the swipe without
                // effect.
                val vBinding = viewHolder.viewBinding

                if (vBinding is AmountItemBinding) {
                    vBinding.viewModel?.swipeItem()
                }
            }
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val drag = 0
        // only shopping list items (view type 0) can be swiped
        val swipe = if (viewHolder.itemViewType == 0) 16 else 0
        return ItemTouchHelper.Callback.makeMovementFlags(drag, swipe)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Dragging is disabled by the movement flags, and no move is accepted.
        return false
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        viewHolder?.let { vHolder ->
            val width = Math.min(Math.abs(dX).toInt(), vHolder.itemView.width)
            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
            val heightSpec = MeasureSpec.makeMeasureSpec(vHolder.itemView.height, MeasureSpec.AT_MOST)

            overlayView.measure(widthSpec, heightSpec)
            overlayView.layout(0, 0, width, vHolder.itemView.height)
            // save and restore keep this translation from affecting later drawing on the shared
            // canvas.
            canvas.save()
            // Anchors the overlay to the row's right edge so that it grows leftward, and max keeps
            // it from starting left of the row. For example, right 1080 with width 200 places it
            // at x 880.
            canvas.translate(
                max(vHolder.itemView.right - width, vHolder.itemView.left).toFloat(),
                vHolder.itemView.top.toFloat()
            )
            overlayView.draw(canvas)
            canvas.restore()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
    }
}
