/*
 * Recycler adapter that shows BonusItem rows, inflating BonusByCategoryItemBinding and binding
 * each item to the layout's item variable.
 */
package app.bonus2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BR
import app.binding2.BonusByCategoryItemBinding
import app.menu2.BindingAdapter

class BonusHeaderAdapter : BindingAdapter<BonusItem, BonusByCategoryItemBinding>() {

    companion object {
        @JvmStatic
        fun create() = BonusHeaderAdapter()
    }

    override val bindingVariableId: Int = BR.item

    /**
     * The view is not attached here because RecyclerView attaches row views itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BonusByCategoryItemBinding {
        return BonusByCategoryItemBinding.inflate(inflater, parent, false)
    }
}
