package app.rewards

import amount.AmountUi
import amount.toAmountUi
import app.menu2.DiffItem
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.couponActionLabel
import campaign.couponBackgroundColor
import campaign.couponChain
import campaign.couponLabel
import campaign.couponStatus
import campaign.couponTextColor
import colors.ContextColorResources
import app.coupons.Coupon
import com.ixtafen.coupons.domain.isActivated
import com.ixtafen.stores.domain.Chain
import currency.CurrencyProvider

/**
 * List row for one coupon; display values are computed once at construction, so a changed coupon
 * needs a new item.
 */
class CouponItem(
    private val coupon: Coupon<CampaignContent>,
    stringResources: Strings,
    currencyProvider: CurrencyProvider,
    colorResources: ContextColorResources,
    private val onCouponClick: (Coupon<CampaignContent>) -> Unit,
    private val onActivateCouponClick: (Coupon<CampaignContent>) -> Unit
) : DiffItem {

    val label = couponLabel(coupon, stringResources, true)
    /**
     * Missing title or description shows as an empty string rather than null.
     */
    val title = coupon.campaignContent.title ?: ""
    val chain: Chain = couponChain(coupon)
    val description = coupon.campaignContent.description ?: ""
    val backgroundColor = couponBackgroundColor(coupon, colorResources)
    val textColor = couponTextColor(coupon, colorResources)
    val price: AmountUi = coupon.amount.toAmountUi(currencyProvider)
    val status = couponStatus(coupon)

    val actionLabel = couponActionLabel(coupon, stringResources)
    /**
     * Only coupons not yet activated offer the activate action.
     */
    val activatable: Boolean = !coupon.isActivated

    /**
     * Identity is the coupon id, so an updated coupon keeps its row and only rebinds.
     */
    override fun isSameItemAs(other: DiffItem): Boolean = other is CouponItem && this.coupon.id == other.coupon.id

    /**
     * Content equality compares the whole coupon; any field change triggers a rebind.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean = other is CouponItem && this.coupon == other.coupon

    fun clickCoupon() {
        onCouponClick(coupon)
    }

    fun activateCoupon() {
        onActivateCouponClick(coupon)
    }
}
