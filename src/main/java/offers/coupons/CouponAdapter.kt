/*
 * Shows a mixed list of coupon rows and group titles with data binding. getItemViewType turns each
 * item's class into 0 or 1, and createBinding inflates the layout for that number, so the two
 * whens must stay in step. Any other item type or view type throws.
 */
package offers.coupons

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.image.setOnSingleClickListener
import app.menu2.BindingAdapter
import app.menu2.DiffItem
import app.offer.anim.getScreenBounds
import app.ui.binding2.CouponGroupTitleBinding
import app.ui.binding2.CouponItemBinding2

internal class CouponAdapter : BindingAdapter<DiffItem, ViewDataBinding>() {

	override fun createBinding(
		inflater: LayoutInflater,
		parent: ViewGroup,
		viewType: Int
	) = when(viewType) {
		0 -> {
			CouponItemBinding2.inflate(inflater, parent, false).apply {
				// The handler reads the binding's item at click time, so it follows rebinding. The
				// safe call ignores clicks before an item is bound, and the logo's screen bounds
				// are passed to activate.
				actionButton.setOnSingleClickListener(300L) {
					item?.activate(logoImage.getScreenBounds())
				}
			}
		}

		1 -> CouponGroupTitleBinding.inflate(inflater, parent, false)
		else -> throw UnsupportedOperationException("Invalid view type")
	}

	override fun getItemViewType(position: Int) = when(getItem(position)) {
		is CouponItemViewModel -> 0
		is CouponGroupTitleViewModel -> 1
		else -> throw UnsupportedOperationException("Invalid view model type")
	}

	// Data binding variable id of the item
	override val bindingVariableId = 238

	companion object {
		fun create() = CouponAdapter()
	}
}
