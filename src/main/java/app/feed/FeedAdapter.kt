/*
 * Maps each feed row class to a fixed view type number and each number to a data-binding layout,
 * so the base adapter can inflate the matching layout and bind the item. getItemViewType and
 * createBinding must keep the same numbering: TextFeedItem 0 to SimpleItemBinding, VideoFeedItem 1
 * to ProductItemBinding, RichFeedItem 2 to StoreBinding, LinkFeedItem 3 to ChainListItemBinding.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.databinding.BR
import ui.databinding.ChainListItemBinding
import ui.databinding.ProductItemBinding
import ui.databinding.SimpleItemBinding
import ui.databinding.StoreBinding

open class FeedAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {

    /**
     * Any other DiffItem in the list throws here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TextFeedItem -> 0
        is VideoFeedItem -> 1
        is RichFeedItem -> 2
        is LinkFeedItem -> 3
        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int): ViewDataBinding = when (viewType) {
        0 -> SimpleItemBinding.inflate(inflater, parent, false)
        1 -> ProductItemBinding.inflate(inflater, parent, false)
        2 -> StoreBinding.inflate(inflater, parent, false)
        3 -> ChainListItemBinding.inflate(inflater, parent, false)
        else -> throw IllegalArgumentException("Invalid view model type")
    }

    /**
     * Id of the generated viewModel binding variable, handed to the base adapter.
     */
    override val bindingVariableId: Int = BR.viewModel

    companion object

}
