/*
 * Reserves space for a divider drawable and paints it below and beside RecyclerView children. Both
 * passes ask the two open predicates for each view holder. Side offsets are added only when the
 * below divider is also enabled, while drawing checks each predicate on its own. The one drawable
 * is reused for every bar, so each draw resets its alpha and bounds first.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.searchbar.DimenDefaults
import app.searchbar.DividerDefaults
import kotlin.math.roundToInt

open class DividerDecoration(
    context: Context,
    resId: Int = DividerDefaults.DIVIDER_RES,
    lineDimen: Int = DimenDefaults.DIVIDER_LINE,
    private val showHorizontalDivider: Boolean = false,
    private val showVerticalDivider: Boolean = false
): RecyclerView.ItemDecoration() {

    private val lineSize: Int =
        context.resources.getDimensionPixelOffset(lineDimen)
    /**
     * The non-null assertion throws during construction if the resource yields no drawable.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, resId)!!

    /**
     * By default the view holder is ignored and the constructor flag decides.
     */
    protected open fun isSideDividerEnabled(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean =
        showVerticalDivider
    protected open fun isBelowDividerEnabled(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean =
        TODO()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)

        if (isBelowDividerEnabled(viewHolder, parent)) {
            outRect.bottom += divider.intrinsicHeight
            if (isSideDividerEnabled(viewHolder, parent)) {
                // the parity of the position decides how the line size is split between the sides
                val viewHolderPos = viewHolder.layoutPosition
                // When the layout position is unavailable, the binding adapter position supplies
                // the parity instead.
                val savePos = if (viewHolderPos == RecyclerView.NO_POSITION) {
                    viewHolder.bindingAdapterPosition % 2 + 1
                } else {
                    viewHolderPos % 2 + 1
                }

                // Example with lineSize 8: an even position (savePos 1) gets left 8 and right 4,
                // and an odd one (savePos 2) gets left 4 and right 8, each plus the intrinsic
                // width. The division is integer, so lineSize 5 gives 5 and 2 on even positions
                // and 2 and 4 on odd ones.
                outRect.left += lineSize / savePos + divider.intrinsicWidth
                outRect.right += lineSize / 2 * savePos + divider.intrinsicWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn while no layout manager is attached.
        if (parent.layoutManager == null) return

        val count = parent.childCount
        // Only attached children are visited.
        for (i in 0 until count) {
            val child = parent.getChildAt(i)

            val viewHolder = parent.getChildViewHolder(child)
            if (isBelowDividerEnabled(viewHolder,parent)) {
                drawHorizontal(canvas, child)
            }
            if (isSideDividerEnabled(viewHolder, parent)) {
                drawVertical(canvas, child)
            }
        }
    }

    protected open fun drawHorizontal(canvas: Canvas, child: View) {
        val left = child.left
        val right = child.right
        val translationX = child.translationX.roundToInt()
        val translationY = child.translationY.roundToInt()
        // Maps the child's 0..1 alpha onto the drawable's 0..255 scale, so the line fades with its
        // item.
        divider.alpha = (child.alpha * 255).roundToInt()
        val top = child.bottom
        val bottom = top + divider.intrinsicHeight
        // The bar starts at the child's bottom edge and is one intrinsic height tall. It overhangs
        // by one intrinsic width on each side and is shifted by the child's translation, so it
        // moves with the item.
        divider.setBounds(
            left - divider.intrinsicWidth + translationX,
            top + translationY,
            right + divider.intrinsicWidth + translationX,
            bottom + translationY
        )
        divider.draw(canvas)
    }

    protected open fun drawVertical(canvas: Canvas, child: View) {
        val top = child.top
        val bottom = child.bottom
        val translationX = child.translationX.roundToInt()
        val translationY = child.translationY.roundToInt()
        divider.alpha = (child.alpha * 255).roundToInt()
        val left = child.left
        // Here "right" is the outer edge of the left bar, one intrinsic width left of the child.
        val right = left - divider.intrinsicWidth
        divider.setBounds(
            right + translationX,
            top + translationY,
            left + translationX,
            bottom + translationY
        )
        divider.draw(canvas)
        // The second bar mirrors the first against the child's right edge.
        val leftLeft = child.right
        val rightRight = leftLeft + divider.intrinsicWidth
        divider.setBounds(
            leftLeft + translationX,
            top + translationY,
            rightRight + translationX,
            bottom + translationY
        )
        divider.draw(canvas)
    }
}
