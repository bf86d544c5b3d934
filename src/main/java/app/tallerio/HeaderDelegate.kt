/*
 * Supplies the header row of the chain overview list. The BindingAdapter base binds each DiffItem
 * to the LeafletResources.item variable of an inflated ChainHeaderBinding.
 */
package app.tallerio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.jalsaria.LeafletResources
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.chain.ChainHeaderBinding

class HeaderDelegate : BindingAdapter<DiffItem, ViewDataBinding>() {

    override val bindingVariableId: Int = LeafletResources.item

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // attachToParent is false so that the list, not the inflater, adds the view to parent.
        return ChainHeaderBinding.inflate(inflater, parent, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HeaderDelegate {
            return HeaderDelegate()
        }
    }
}
