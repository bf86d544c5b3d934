@file:JvmName("RecyclerViewKt")

package app.jalsaria

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tallerio.LeafletItemDelegate
import app.menu2.BindingAdapter
import app.menu2.DiffItem

internal fun RecyclerView.bindItems(items: List<DiffItem>) {
    // A single item only takes the width it needs; several items fill the parent.
    layoutParams.width = if (items.size == 1) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

    // The adapter is created once and reused, so rebinding only resubmits items.
    if (adapter == null) {
        adapter = LeafletItemDelegate()
    }
    @Suppress("UNCHECKED_CAST")
    (adapter as BindingAdapter<DiffItem, *>?)?.submitList(items)
}
