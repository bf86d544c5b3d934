/*
 * Maps each menu item class to a view type, and each view type to a data-binding layout, so
 * getItemViewType and createBinding must stay in step. bindingVariableId hands the id of the
 * layouts' viewModel variable to the BindingAdapter base.
 */
package app.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.BR
import app.binding3.CheckBoxBinding
import app.binding3.LabelBinding
import app.binding3.RadioBinding
import app.binding3.RadioGroupBinding
import app.binding3.StyledTextBinding
import app.binding3.SwitchBinding
import app.binding3.TextBinding
import app.binding3.ToggleBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem

class MenuAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {

    override val bindingVariableId: Int = BR.viewModel

    /**
     * CheckItem and SwitchItem extend ToggleItem, so they must be tested before ToggleItem or both
     * would fall into type 1; an item of any unlisted class throws.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is ActionItem -> 0
        is CheckItem -> 2
        is SwitchItem -> 3
        is TitledToggleItem -> 4
        is ValueItem -> 5
        is ToggleItem -> 1
        is GroupItem -> 6
        is ButtonItem -> 7
        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // The numbers follow getItemViewType: for example, a SwitchItem gets type 3 and so
        // ToggleBinding, while a plain ToggleItem gets type 1 and so SwitchBinding.
        return when (viewType) {
            0 -> LabelBinding.inflate(inflater, parent, false)
            1 -> SwitchBinding.inflate(inflater, parent, false)
            2 -> CheckBoxBinding.inflate(inflater, parent, false)
            3 -> ToggleBinding.inflate(inflater, parent, false)
            4 -> RadioBinding.inflate(inflater, parent, false)
            5 -> TextBinding.inflate(inflater, parent, false)
            6 -> RadioGroupBinding.inflate(inflater, parent, false)
            7 -> StyledTextBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("Invalid view model type")
        }
    }

    companion object
}
