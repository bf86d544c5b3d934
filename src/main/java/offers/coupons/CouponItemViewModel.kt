/*
 * One coupon row for the list. The display text, colours, icon, price and status are all computed
 * once, when the object is built, from the coupon and the given resources. Click and activate
 * calls pass the coupon to the callbacks given to the constructor. The DiffItem methods let a list
 * diff pair rows across updates.
 */
package offers.coupons

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

import app.coupons.Coupon
import app.coupons.Discount
import app.coupons.isActivated
import app.menu2.DiffItem
import app.ui.amount.AmountUi
import app.ui.amount.toAmountUi
import app.ui.text.Strings

import com.ixtafen.stores.domain.Chain

import coupons.CouponChainMapper
import campaign.CampaignContent as CouponData
import coupons.CouponViewMapper

import currency.CurrencyProvider

import factories.services.ColorResources
import factories.services.DrawableResources

internal class CouponItemViewModel(
	private val coupon: Coupon<CouponData>,
	colorResources: ColorResources,
	drawableResources: DrawableResources,
	stringResources: Strings,
	currencyProvider: CurrencyProvider,
	private val onCouponClick: (Coupon<CouponData>) -> Unit,
	private val onActivateCouponClick: (Coupon<CouponData>, IntArray) -> Unit
) : DiffItem {

	/**
	 * These values are fixed at construction, so a coupon change shows only through a new view
	 * model.
	 */
	val subtitle: String = CouponViewMapper.subtitle(coupon, stringResources, showChain = true)
	val title: String = coupon.campaignContent.title.orEmpty()
	val chain: Chain = CouponChainMapper.let { it.chain(coupon) }
	val description: String = coupon.campaignContent.description.orEmpty()
	@ColorInt
	val color: Int = CouponViewMapper.color(coupon, colorResources)
	val icon: Drawable = CouponViewMapper.icon(coupon, drawableResources)
	@ColorInt
	val badgeColor: Int = CouponViewMapper.badgeColor(coupon, colorResources)
	val price: AmountUi = coupon.price.toAmountUi(currencyProvider)
	val couponDetails: Discount = CouponViewMapper.let { it.couponDetails(coupon) }
	val statusText: String = CouponViewMapper.statusText(coupon, stringResources)
	/**
	 * An activated coupon gives a disabled row.
	 */
	val isEnabled: Boolean = !coupon.isActivated

	fun click() = onCouponClick(coupon)
	/**
	 * The bounds array is passed along with the coupon exactly as the caller gives it.
	 */
	fun activate(imageBounds: IntArray) = onActivateCouponClick(coupon, imageBounds)

	/**
	 * Rows are the same item only when their coupons compare equal with ==.
	 */
	override fun isSameItemAs(other: DiffItem) =
			other is CouponItemViewModel && coupon == other.coupon

	/**
	 * Content counts as unchanged whenever the coupon ids match, so other coupon fields do not
	 * affect this check.
	 */
	override fun hasSameContentAs(other: DiffItem) =
			other is CouponItemViewModel && coupon.couponId == other.coupon.couponId
}
