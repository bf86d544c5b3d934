/*
 * Supplies DiffItem rows as AbstractImageTextBinding layouts, and gives the BindingAdapter base
 * BR.viewModel as the binding variable id.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.databinding.BR
import app.ui.binding3.AbstractImageTextBinding

class ItemAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {

    override val bindingVariableId: Int = BR.viewModel

    /**
     * The viewType is ignored, so every row uses this one layout.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AbstractImageTextBinding {
        return AbstractImageTextBinding.inflate(inflater, parent, false)
    }

    companion object {
        @JvmStatic
        fun create() = ItemAdapter()
    }

}
