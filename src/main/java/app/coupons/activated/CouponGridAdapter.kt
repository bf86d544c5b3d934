package app.coupons.activated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.BR
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.binding2.CouponItemBinding
import app.ui.binding2.PlaceholderItemBinding

/**
 * The cells of a section of the activated-offers sheet: an activated coupon ([CouponViewModel],
 * activated_coupon_item, whose click opens it) or an empty cell ([EmptyCouponViewModel],
 * activated_coupon_placeholder_item).
 */
class CouponGridAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {

    override val bindingVariableId: Int = BR.item

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CouponViewModel -> COUPON
        is EmptyCouponViewModel -> PLACEHOLDER
        else -> throw IllegalArgumentException("Invalid view model type")
    }

    // Not attached to the parent; the grid adds the view itself.
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding = when (viewType) {
        COUPON -> CouponItemBinding.inflate(inflater, parent, false)
        PLACEHOLDER -> PlaceholderItemBinding.inflate(inflater, parent, false)
        else -> throw IllegalArgumentException("Invalid view type")
    }

    companion object {
        private const val COUPON = 0
        private const val PLACEHOLDER = 1

        @JvmStatic
        fun create() = CouponGridAdapter()
    }
}
