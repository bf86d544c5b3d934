/*
 * Inflates a data binding for each kind of row in the receipt list. getItemViewType maps each item
 * class to a number, and createBinding turns that number into the matching layout binding. Both
 * mappings must stay in step, since an unmapped number or item class throws.
 */
package app.receipts2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.BR
import app.listing.ListItem
import app.listitems.LoadingItem
import app.listitems.MonthHeaderItem
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.bindings.MoneySummaryBinding
import app.binding4.BubbleLoadBaseBinding
import app.binding4.LinearContainerBaseBinding

class ReceiptListAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {
    private val layoutId = BR.model

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            0 -> MoneySummaryBinding.inflate(inflater, parent, false)
            1 -> LinearContainerBaseBinding.inflate(inflater, parent, false)
            Int.MAX_VALUE -> BubbleLoadBaseBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The cases are checked in order, so any ListItem, including ReceiptItemViewModel rows,
        // gets type 0 before the later cases are tried.
        return when (getItem(position)) {
            is ListItem -> 0
            is MonthHeaderItem -> 1
            is LoadingItem -> Int.MAX_VALUE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    override val bindingVariableId: Int
        get() = layoutId

    companion object {
        @JvmStatic
        fun create(): ReceiptListAdapter {
            return ReceiptListAdapter()
        }
    }
}
