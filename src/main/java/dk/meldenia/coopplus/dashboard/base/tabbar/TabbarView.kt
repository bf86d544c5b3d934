/*
 * Shows a horizontal row of tabs, with one inflated data-binding layout per TabItem. setUpTabbar
 * is the entry point. When the view has no children, it inflates a layout per item and records its
 * binding by tab id. After that, it only rebinds new items to the stored bindings by id, and skips
 * items whose id had no tab at first.
 */
package dk.meldenia.coopplus.dashboard.base.tabbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import extensions.layoutInflater
import tabbarbinding.TabItemBinding
import tabbardata.TabItem
import bindingids.BR

class TabbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var tabDataBindings: Map<Int, TabItemBinding>

    init {
        orientation = HORIZONTAL
    }

    private fun createTabs(data: List<TabItem>) {
        // Duplicate tab ids each get a layout, but toMap keeps only the last binding for that id.
        tabDataBindings = data.map { it.tab.id to inflateTab(it) }.toMap()
    }

    private fun inflateTab(tabData: TabItem): TabItemBinding {
        // Passing true attaches each tab to this layout in list order, which makes childCount
        // non-zero for later calls.
        val binding = TabItemBinding.inflate(context.layoutInflater, this, true)
        binding.setVariable(BR.item, tabData)
        binding.root.id = tabData.tab.id
        return binding
    }

    private fun bindTabData(data: List<TabItem>) {
        data.forEach { itemData ->
            tabDataBindings[itemData.tab.id]?.let { binding ->
                binding.setVariable(BR.item, itemData)
                binding.T()
            }
        }
    }

    fun setUpTabbar(data: List<TabItem>) {
        when (childCount) {
            0 -> createTabs(data)

            // Tabs already exist, so the new data is bound to their generated layouts
            else -> bindTabData(data)
        }
    }
}
