/*
 * Shows a mixed list of text, chain and campaign rows by mapping each item's class to a view type
 * and each view type to an inflated binding; subclasses supply only the campaign row's binding.
 */
package app.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding4.TitleBaseBinding
import app.chain.ui.ChainItemBinding
import app.databinding.BR
import app.listitems.TextItem
import app.menu2.BindingAdapter
import app.menu2.DiffItem

abstract class CampaignListAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {
    override val bindingVariableId: Int get() = BR.viewModel

    abstract fun createCustomBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_TEXT -> TitleBaseBinding.inflate(inflater, parent, false)
        TYPE_CHAIN -> ChainItemBinding.inflate(inflater, parent, false)
        TYPE_CAMPAIGN -> createCustomBinding(inflater, parent)
        else -> throw UnsupportedOperationException("Invalid view type '$viewType'")
    }

    /**
     * Any item that is not a TextItem, ChainItem or CampaignItem throws here, and the message
     * reports its position rather than the item.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is TextItem -> TYPE_TEXT
        is ChainItem -> TYPE_CHAIN
        is CampaignItem<*> -> TYPE_CAMPAIGN
        else -> throw UnsupportedOperationException("Invalid view model type '$position'")
    }

    private companion object {
        /**
         * ChainItem rows get type 1, the value ChainSpacingDecoration checks before drawing a
         * divider below a row.
         */
        const val TYPE_TEXT = 0
        const val TYPE_CHAIN = 1
        const val TYPE_CAMPAIGN = 2
    }
}
