package app.coupons.activated

import app.menu2.DiffItem

/**
 * An empty cell that fills up the last row of a section of the activated-offers sheet; [index] is
 * its cell in the section.
 */
data class EmptyCouponViewModel(val index: Int) : DiffItem {
    override fun isSameItemAs(other: DiffItem) = other == this
}
