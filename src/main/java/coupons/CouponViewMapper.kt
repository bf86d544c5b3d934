package coupons

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.coupons.Coupon
import app.coupons.Discount
import app.coupons.isActivated
import app.ui.text.Strings
import campaign.CampaignContent
import com.ixtafen.coupons.domain.CampaignType
import factories.services.ColorResources
import factories.services.DrawableResources
import ro.quarevio.store.R

/**
 * What a coupon row shows, from the coupon: the preferred store's offers look apart from the other
 * app offers (colour and icon); an activated coupon has its badge coloured and says so, any other
 * offers to activate it (the row's action).
 */
object CouponViewMapper {

    /** The type of the discount worked out from the coupon's normal price (an amount off). */
    const val DISCOUNT_TYPE_AMOUNT = "amount"

    /** The offer's subtitle, after the names of its chains when [showChain] and it has any. */
    fun subtitle(coupon: Coupon<CampaignContent>, stringResources: Strings, showChain: Boolean): String {
        val subtitle = coupon.campaignContent.subtitle
        val chains = if (showChain) coupon.chains.joinToString(", ") { it.name }.takeIf { it.isNotBlank() } else null
        return when {
            chains != null && !subtitle.isNullOrBlank() -> stringResources.getString(R.string.coupon_subtitle_with_chain, chains, subtitle)
            chains != null -> chains
            else -> subtitle.orEmpty()
        }
    }

    @ColorInt
    fun color(coupon: Coupon<*>, colorResources: ColorResources): Int = colorResources.getColor(
        if (coupon.campaignType == CampaignType.PREFERRED_STORE) R.color.coupon_preferred_store else R.color.coupon_app_offer
    )

    fun icon(coupon: Coupon<*>, drawableResources: DrawableResources): Drawable = requireNotNull(
        drawableResources.getDrawable(
            if (coupon.campaignType == CampaignType.PREFERRED_STORE) R.drawable.ic_coupon_preferred_store else R.drawable.ic_coupon_app_offer
        )
    )

    @ColorInt
    fun badgeColor(coupon: Coupon<*>, colorResources: ColorResources): Int = colorResources.getColor(
        if (coupon.isActivated) R.color.coupon_badge_activated else R.color.coupon_badge
    )

    /**
     * The coupon's discount; without one, the amount off its normal price (none off when it has
     * no normal price).
     */
    fun couponDetails(coupon: Coupon<*>): Discount = coupon.discount
        ?: Discount(DISCOUNT_TYPE_AMOUNT, coupon.normalPrice?.let { (it.value - coupon.price.value).coerceAtLeast(0f) } ?: 0f)

    fun statusText(coupon: Coupon<*>, stringResources: Strings): String = if (coupon.isActivated) {
        stringResources.getString(R.string.coupon_status_activated)
    } else {
        stringResources.getString(R.string.coupon_status_activate)
    }
}
