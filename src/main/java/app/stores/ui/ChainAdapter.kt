/*
 * Binding adapter for chain cells: each cell's ChainItem is set as the layout's item variable on a
 * ChainCellBinding inflated for that cell.
 */
package app.stores.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.menu2.BindingAdapter
import app.stores.binding.ChainCellBinding
import app.databinding.BR
class ChainAdapter : BindingAdapter<ChainItem, ChainCellBinding>() {

    override val bindingVariableId: Int = BR.item

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup,
        viewType: Int
    ): ChainCellBinding {
        return ChainCellBinding.inflate(inflater, parent, false)
    }

    companion object Factory {
        /**
         * Lets Java and layout expressions call ChainAdapter.create() without going through the
         * companion.
         */
        @JvmStatic
        fun create() = ChainAdapter()
    }
}
