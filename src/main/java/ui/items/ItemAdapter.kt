/*
 * Binds ActionItem and IdDiffItem entries through the shared viewModel variable. Each type gets
 * its own layout: getItemViewType maps ActionItem to 0 and IdDiffItem to 1, and createBinding
 * inflates the matching binding for that number, so both methods must change together. Any other
 * DiffItem throws IllegalArgumentException.
 */
package ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding4.BaseGeneratedBinding
import app.binding4.ThumbnailCardBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.databinding.BR
/**
 * Binds any DiffItem through the shared `viewModel` binding variable. Only ActionItem and IdDiffItem
 * have a layout.
 */
open class ItemAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {

    companion object Factory {
        @JvmStatic
        fun create(): ItemAdapter {
            return ItemAdapter()
        }
    }

    override val bindingVariableId: Int = BR.viewModel

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ActionItem -> 0
            is IdDiffItem -> 1
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // View type 0 inflates ThumbnailCardBinding for ActionItem and 1 inflates
        // BaseGeneratedBinding for IdDiffItem, matching the numbers from getItemViewType.
        return when (viewType) {
            0 -> ThumbnailCardBinding.inflate(inflater, parent, false)
            1 -> BaseGeneratedBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("Invalid view model type")
        }
    }
}
