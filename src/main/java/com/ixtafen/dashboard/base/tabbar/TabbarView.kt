/*
 * A horizontal bar with one data-bound list item per tab. On the first setUpTabbar call (when
 * there are no children), it inflates a binding for each TabItem and stores it by tab id, which
 * also becomes the item view's id. Later calls only rebind existing items with matching ids.
 */
package com.ixtafen.dashboard.base.tabbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.databinding3.ListItemBinding
import app.extensions.getLayoutInflater
import app.nav.tabs.TabItem
import app.databinding.BR
class TabbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Assigned only by createBindings, so updateBindings must not run before the first setUp call.
     */
    private lateinit var tabDataBindings: Map<Int, ListItemBinding>

    private fun createBindings(tabsData: List<TabItem>) {
        // If two tabs share an id, both views are inflated, but toMap keeps only the later
        // binding.
        tabDataBindings = tabsData
            .map { item -> item.tab.id to inflateTabItem(item) }
            .toMap()
    }

    private fun inflateTabItem(itemViewModel: TabItem): ListItemBinding =
        ListItemBinding.inflate(context.getLayoutInflater(), this, true).apply {
            setVariable(BR.viewModel, itemViewModel)
            root.id = itemViewModel.tab.id
        }

    private fun updateBindings(tabsData: List<TabItem>) {
        tabsData.forEach { item ->
            tabDataBindings[item.tab.id]?.apply {
                setVariable(BR.viewModel, item)
                // Applies the new view model now rather than on the next frame.
                executePendingBindings()
            }
        }
    }

    fun setUpTabbar(data: List<TabItem>) {
        // Child count is used as the first-call check, so adding any other child view first would
        // skip creating the bindings.
        if (childCount == 0) {
            createBindings(data)
        } else {
            updateBindings(data)
        }
    }
}
