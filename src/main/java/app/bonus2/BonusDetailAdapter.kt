package app.bonus2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BR
import app.binding2.BonusDetailBinding
import app.menu2.BindingAdapter

class BonusDetailAdapter : BindingAdapter<BonusMonthItem, BonusDetailBinding>() {

    companion object {
        @JvmStatic
        fun create() = BonusDetailAdapter()
    }

    /**
     * The row layout must declare a variable named item for BonusMonthItem to be bound.
     */
    override val bindingVariableId: Int = BR.item

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BonusDetailBinding {
        return BonusDetailBinding.inflate(inflater, parent, false)
    }
}
