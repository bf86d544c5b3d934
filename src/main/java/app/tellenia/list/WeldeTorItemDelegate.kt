package app.tellenia.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.menu2.BindingAdapter
import app.databinding.BR
import app.ui.binding4.ChainItemBinding

/**
 * The layout receives each WeldeTorItem under the viewModel variable, so its click bindings call
 * the item methods.
 */
class WeldeTorItemDelegate : BindingAdapter<WeldeTorItem, ViewDataBinding>() {
    override val bindingVariableId: Int = BR.viewModel

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
    ): ChainItemBinding = ChainItemBinding.inflate(inflater, parent, false)

    companion object {
        @JvmStatic
        fun newInstance(): WeldeTorItemDelegate = WeldeTorItemDelegate()
    }
}
