/*
 * Binding adapter for a list that mixes balance and header rows, with viewModel as the binding
 * variable id. getItemViewType maps each item's class to a view-type constant, and createBinding
 * inflates the layout for that constant.
 */
package items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.AmountLabelBinding
import app.binding2.ListHeaderBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.databinding.BR

class MixedItemsAdapter: BindingAdapter<DiffItem, ViewDataBinding>() {

    /** The rows' variable: viewModel (AmountLinkBinding, ListHeaderBinding). */
    override val bindingVariableId: Int = BR.viewModel

    companion object {

        /**
         * The values only need to be distinct and to agree between getItemViewType and
         * createBinding.
         */
        private const val BALANCE = 0
        private const val LIST_HEADER = 1

        @JvmStatic
        fun newInstance(): MixedItemsAdapter {
            return MixedItemsAdapter()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            BALANCE -> AmountLabelBinding.inflate(inflater, parent, false)
            LIST_HEADER -> ListHeaderBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Any item other than BalanceItem or ListHeaderItem throws. A new row type therefore needs a
     * constant and a branch both here and in createBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BalanceItem -> BALANCE
            is ListHeaderItem -> LIST_HEADER
            else -> throw IllegalArgumentException("Invalid view model type")
        }
    }
}
