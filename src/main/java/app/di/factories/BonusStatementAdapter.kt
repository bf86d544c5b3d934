/*
 * Maps each statement row model to a view type and inflates the matching binding, and every row is
 * bound through the BR.model variable. getItemViewType and createBinding share the type codes, so
 * a new row kind needs a branch in both. An unknown model or code throws.
 */
package app.di.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding4.BubbleLoadBaseBinding
import app.binding4.RowBaseBinding
import app.binding4.TitleBaseBinding
import app.listing.ListItem
import app.listitems.ExpandableItem
import app.listitems.LoadingItem
import app.listitems.TextItem as TitleItem
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.bindings.MoneySummaryBinding
import app.databinding.BR
class BonusStatementAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {

    override val bindingVariableId: Int = BR.model

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Checks run in this order, so a model matching several classes takes the first code. The
        // loading row uses Int.MAX_VALUE to stay clear of the small codes.
        return when (item) {
            is ListItem -> 0
            is ExpandableItem -> 1
            is TitleItem -> 2
            is LoadingItem -> Int.MAX_VALUE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return when (viewType) {
            0 -> MoneySummaryBinding.inflate(inflater, parent, false)
            1 -> RowBaseBinding.inflate(inflater, parent, false)
            2 -> TitleBaseBinding.inflate(inflater, parent, false)
            Int.MAX_VALUE -> BubbleLoadBaseBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): BonusStatementAdapter =
            BonusStatementAdapter()
    }
}
