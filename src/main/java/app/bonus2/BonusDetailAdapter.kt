package app.bonus2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BR
import app.binding2.BaseBindingActivity
import app.menu2.BindingAdapter

class BonusDetailAdapter : BindingAdapter<BonusMonthItem, BaseBindingActivity>() {

    companion object {
        @JvmStatic
        fun create() = BonusDetailAdapter()
    }

    /**
     * The row layout's variable for BonusMonthItem: viewModel (AmountCardBinding).
     */
    override val bindingVariableId: Int = BR.viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseBindingActivity {
        return BaseBindingActivity.inflate(inflater, parent, false)
    }
}
