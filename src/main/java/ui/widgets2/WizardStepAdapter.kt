/*
 * Adapts WizardStep items to RecyclerView rows, each inflated from DetailLayoutBinding and bound
 * with the step as viewModel and the shared WizardScroller as wizardScroller. The scroller passed
 * to the factory reaches every view holder, so scrolling in any row reports to the same listener.
 */
package ui.widgets2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding4.DetailLayoutBinding
import app.menu2.BindingAdapter
import app.menu2.BindingViewHolder
import app.databinding.BR
class WizardStepAdapter(
    private val scroller: WizardScroller,
) : BindingAdapter<WizardStep, ViewDataBinding>() {

    override val bindingVariableId: Int = BR.viewModel

    /**
     * viewType is forwarded, but createBinding ignores it, so all rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StepViewHolder(
            binding = createBinding(LayoutInflater.from(parent.context), parent, viewType),
            viewModelBindingVarId = bindingVariableId,
            scroller = scroller,
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): DetailLayoutBinding {
        // attachToParent is false because RecyclerView attaches item views itself.
        return DetailLayoutBinding.inflate(
            inflater,
            parent,
            false,
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            scroller: WizardScroller,
        ) = WizardStepAdapter(scroller)
    }

    class StepViewHolder(
        binding: DetailLayoutBinding,
        viewModelBindingVarId: Int,
        private val scroller: WizardScroller,
    ) : BindingViewHolder<WizardStep, DetailLayoutBinding>(
        binding,
        viewModelBindingVarId,
    ) {
        override fun bind(item: WizardStep) {
            // Sets the scroller variable before the base class binds the item.
            binding.setVariable(BR.wizardScroller, scroller)
            super.bind(item)
        }
    }
}
