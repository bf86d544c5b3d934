package app.selection

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.decor.DividerDecoration

/**
 * Draws the divider below a row only when the row's item view type is 1.
 */
class ChainSpacingDecoration(context: Context) : DividerDecoration(context) {
    override fun isBelowDividerEnabled(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView) =
        viewHolder.itemViewType == 1
}
