package app.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.decor.scrollToPositionSafely
import app.ui.style.applyPadding

fun setupRecyclerView(
    recyclerView: RecyclerView,
    hasFixedSize: Boolean?,
    itemDecoration: RecyclerView.ItemDecoration?,
    supportChangeAnimation: Boolean?
) {
    with(recyclerView) {
        // A null argument leaves that RecyclerView setting unchanged.
        hasFixedSize?.let { setHasFixedSize(it) }
        itemDecoration?.let { addItemDecoration(it) }
        // Only applies when the animator is a SimpleItemAnimator; otherwise the flag is ignored.
        supportChangeAnimation?.let {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = it
        }
    }
}

fun applyTopPadding(v: View, padSystemWindowTop: Boolean?) {
    // Null means the binding was not set, so padding is left untouched.
    padSystemWindowTop ?: return
    // Only the top system-window padding flag is taken from the argument; all other flags are off.
    v.applyPadding(
        false, false, padSystemWindowTop, false, false, false, false, false, false, false, false, false,
        false, false, false, false, false
    )
}

/**
 * Does nothing when no adapter is attached yet.
 */
@Suppress("unchecked_cast")
fun setItems(recyclerView: RecyclerView, items: List<DiffItem>) {
    (recyclerView.adapter as BindingAdapter<DiffItem, *>?)?.submitList(items)
}

@Suppress("unchecked_cast")
fun setItemsAndScrollTo(recyclerView: RecyclerView, items: List<DiffItem>, position: Int?) {
    (recyclerView.adapter as BindingAdapter<DiffItem, *>?)?.submitList(items) {
        // Scrolls only after the diff is applied, so the target position already exists; a null
        // position skips scrolling.
        position?.let { recyclerView.scrollToPositionSafely(it) }
    }
}

/**
 * The position of the first item shown whole (a pager's current page), or RecyclerView.NO_POSITION
 * while none is (mid-scroll) or the layout manager is not a linear one.
 */
val RecyclerView.LayoutManager.position: Int
    get() = (this as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
