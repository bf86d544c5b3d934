/*
 * A group title row, matched as the same item only when the titles are equal.
 */
package offers.coupons

import app.menu2.DiffItem

internal data class CouponGroupTitleViewModel(val title: String) : DiffItem {
	override fun isSameItemAs(other: DiffItem) =
			other is CouponGroupTitleViewModel && other.title == title
	override fun hasSameContentAs(other: DiffItem) = other == this
}
