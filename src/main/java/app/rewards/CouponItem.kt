/*
 * Wraps one campaign coupon as a list row. It works out every display value when it is built
 * (label, colours, price, status and action text) through the coupon mappers and resources, so
 * binding reads plain fields. The two click methods hand the coupon back to callbacks supplied by
 * the owner. Diffing matches rows by coupon id, and it counts their content as changed whenever
 * the coupons differ by equality.
 */
package app.rewards

import app.ui.amount.AmountUi
import app.ui.amount.toAmountUi
import app.menu2.DiffItem
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CouponPresentation
import coupons.CouponChainMapper
import coupons.CouponViewMapper
import factories.services.ColorResources
import app.coupons.Coupon
import app.coupons.isActivated
import com.ixtafen.stores.domain.Chain
import currency.CurrencyProvider

class CouponItem(
    private val coupon: Coupon<CampaignContent>,
    stringResources: Strings,
    currencyProvider: CurrencyProvider,
    colorResources: ColorResources,
    private val onCouponClick: (Coupon<CampaignContent>) -> Unit,
    private val onActivateCouponClick: (Coupon<CampaignContent>) -> Unit
) : DiffItem {

    val label = CouponViewMapper.subtitle(coupon, stringResources, true)
    /**
     * A missing title or description becomes an empty string, so bound text never receives null.
     */
    val title = coupon.campaignContent.title ?: ""
    val chain: Chain = CouponChainMapper.chain(coupon)
    val description = coupon.campaignContent.description ?: ""
    val backgroundColor = CouponViewMapper.color(coupon, colorResources)
    val textColor = CouponPresentation.textColor(coupon, colorResources)
    val price: AmountUi = coupon.price.toAmountUi(currencyProvider)
    val status = CouponViewMapper.couponDetails(coupon)

    val actionLabel = CouponViewMapper.statusText(coupon, stringResources)
    /**
     * Only a coupon that is not yet activated offers the activate action.
     */
    val activatable: Boolean = !coupon.isActivated

    override fun isSameItemAs(other: DiffItem): Boolean = other is CouponItem && this.coupon.couponId == other.coupon.couponId

    override fun hasSameContentAs(other: DiffItem): Boolean = other is CouponItem && this.coupon == other.coupon

    fun clickCoupon() {
        onCouponClick(coupon)
    }

    fun activateCoupon() {
        onActivateCouponClick(coupon)
    }
}
