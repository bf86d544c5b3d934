/*
 * Callback that notifyVisibleItems calls for each bound visible item, passing its position and a
 * percent-visibility checker.
 */
package app.ui.decor

import androidx.recyclerview.widget.RecyclerView

interface FeedbackAwareAdapter {
    fun onItemVisible(
        itemRect: ItemRect,
        holder: RecyclerView.ViewHolder,
        position: Int
    )
}
