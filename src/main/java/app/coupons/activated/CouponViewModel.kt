package app.coupons.activated

import app.coupons.Coupon
import app.menu2.DiffItem
import campaign.CampaignContent

/**
 * One activated coupon in the activated-offers sheet (and the copy that flies into the sheet when
 * a coupon is activated); a click hands the coupon to [onClick].
 */
class CouponViewModel(
    val coupon: Coupon<CampaignContent>,
    private val onClick: (Coupon<CampaignContent>) -> Unit,
) : DiffItem {

    val title: String get() = coupon.campaignContent.title.orEmpty()

    fun click() = onClick(coupon)

    override fun isSameItemAs(other: DiffItem) = other is CouponViewModel && other.coupon.couponId == coupon.couponId

    override fun hasSameContentAs(other: DiffItem) = other is CouponViewModel && other.coupon == coupon
}
