/*
 * Recycler adapter for BonusMonthItem rows. It inflates each row as AmountCardBaseBinding and
 * gives BindingAdapter the variable id to bind each item to.
 */
package app.bonus2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BR
import app.binding2.AmountCardBaseBinding
import app.menu2.BindingAdapter

class BonusDetailAdapter : BindingAdapter<BonusMonthItem, AmountCardBaseBinding>() {

    companion object {
        @JvmStatic
        fun create() = BonusDetailAdapter()
    }

    /**
     * The row layout's variable for BonusMonthItem: viewModel (AmountCardBinding).
     */
    override val bindingVariableId: Int = BR.viewModel

    /**
     * The parent is passed for layout params, but attachToParent is false because RecyclerView
     * adds row views itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AmountCardBaseBinding {
        return AmountCardBaseBinding.inflate(inflater, parent, false)
    }
}
