/*
 * Inflates the reward-item layout for list rows and binds each item through the variable id held
 * here; create only calls the constructor.
 */
package app.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.binding2.RewardItemBindingBase

class CouponItemDelegate : BindingAdapter<DiffItem, ViewDataBinding>() {

    // Data binding variable id of the bound item
    private val viewType = 238

    override val bindingVariableId: Int get() = viewType

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RewardItemBindingBase {
        // Passing false leaves the view unattached, so the parent list can attach it itself.
        return RewardItemBindingBase.inflate(inflater, parent, false)
    }

    companion object {
        fun create(): CouponItemDelegate {
            return CouponItemDelegate()
        }
    }
}
