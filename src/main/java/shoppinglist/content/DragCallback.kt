/*
 * Divider decoration that turns on the divider below a row only for view type 0, the amount rows
 * of ShoppingListAdapter.
 */
package shoppinglist.content

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.decor.DividerDecoration

class DragCallback(context: Context) : DividerDecoration(context) {
    override fun isBelowDividerEnabled(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): Boolean =
        viewHolder.itemViewType == 0
}
