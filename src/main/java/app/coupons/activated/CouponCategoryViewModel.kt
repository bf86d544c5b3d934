package app.coupons.activated

import app.menu2.DiffItem

/**
 * A section of the activated-offers sheet: its title over a grid of [columnSize] columns of
 * activated coupons and empty cells.
 */
data class CouponCategoryViewModel(
    val title: String,
    val columnSize: Int,
    val couponViewModels: List<DiffItem>,
) : DiffItem {
    override fun isSameItemAs(other: DiffItem) = other is CouponCategoryViewModel && other.title == title
}
