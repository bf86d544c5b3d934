/*
 * Supplies a RecyclerView adapter in which every row is a switch-row data binding, held by a
 * MockFeatureViewHolder that binds its item through the viewModel binding variable.
 */
package dortara

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.menu2.BindingAdapter
import app.menu2.BindingViewHolder
import app.menu2.IdentifiableItem
import app.databinding.BR
import app.ui.binding3.SwitchRowBinding

class MockFeatureAdapter : BindingAdapter<IdentifiableItem, ViewDataBinding>() {

    companion object {

        @JvmStatic
        fun create() = MockFeatureAdapter()

    }

    class MockFeatureViewHolder(binding: SwitchRowBinding, viewModelBindingVarId: Int) : BindingViewHolder<MockFeatureItem, SwitchRowBinding>(binding, viewModelBindingVarId)

    override val bindingVariableId: Int = BR.viewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataBinding = createBinding(inflater, parent, viewType)
        // The cast holds because createBinding always inflates a SwitchRowBinding, whatever
        // viewType is.
        return MockFeatureViewHolder(dataBinding as SwitchRowBinding, bindingVariableId)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        val rowBinding = SwitchRowBinding.inflate(inflater, parent, false)
        return rowBinding
    }

}
