/*
 * Picks a view type for each list item and inflates the matching data binding, so one list can mix
 * ListItem rows, month headers, a progress card and a loading row. getItemViewType and
 * createBinding must agree on the numbers: every type returned by one needs a branch in the other.
 * An item or type with no branch throws UnsupportedOperationException.
 */
package bonus3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.CoopProgressBinding
import app.binding4.BubbleLoadBaseBinding
import app.binding4.LinearContainerBaseBinding
import app.listing.ListItem
import app.listitems.LoadingItem
import app.listitems.MonthHeaderItem
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.databinding.BR
import app.ui.bindings.MoneySummaryBinding

/**
 * Adapter for the bonus statement list, choosing a binding per item type.
 */
class BonusItemAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {
    override val bindingVariableId: Int = BR.model

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            0 -> {
                MoneySummaryBinding.inflate(inflater, parent, false)
            }
            1 -> {
                LinearContainerBaseBinding.inflate(inflater, parent, false)
            }
            2 -> {
                CoopProgressBinding.inflate(inflater, parent, false)
            }
            // Int.MAX_VALUE keeps the loading row's type far from the small numbers used for
            // content types, so new content types can be added without clashing with it.
            Int.MAX_VALUE -> {
                BubbleLoadBaseBinding.inflate(inflater, parent, false)
            }

            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The first matching branch wins, which matters only if an item matches more than one
        // type.
        return when (getItem(position)) {
            is ListItem -> 0
            is MonthHeaderItem -> 1
            is BonusProgressItem -> 2
            is LoadingItem -> Int.MAX_VALUE

            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {
        /**
         * Create a new BonusItemAdapter
         *
         * @return a new BonusItemAdapter
         */
        @JvmStatic
        fun create(): BonusItemAdapter = BonusItemAdapter()
    }
}
