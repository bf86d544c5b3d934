/*
 * Gives the base BindingAdapter the section layout's binding and the item variable id that each
 * DiffItem is bound through.
 */
package app.coupons.activated

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BR
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.ui.binding2.CouponCategoryItemBinding

/**
 * The sections of the activated-offers sheet ([CouponCategoryViewModel]), each bound by
 * activated_coupon_category_item.
 */
class CouponCategoryAdapter : BindingAdapter<DiffItem, CouponCategoryItemBinding>() {

    override val bindingVariableId: Int = BR.item

    /**
     * Passing false keeps the view unattached, since the RecyclerView adds it to the parent
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        CouponCategoryItemBinding.inflate(inflater, parent, false)

    companion object {
        // @JvmStatic lets Java call create() without going through Companion.
        @JvmStatic
        fun create() = CouponCategoryAdapter()
    }
}
