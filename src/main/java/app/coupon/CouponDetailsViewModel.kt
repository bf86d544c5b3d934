/*
 * Backs a coupon details screen: activate() loads the coupon for couponId through
 * getCouponByIdUseCase on the main thread, and each emitted coupon is stored in couponState and
 * announced with notifyChange. Every display property is computed on read from couponState, so
 * until the first coupon arrives they give empty strings, null or false. On a load failure the
 * error is logged and shown as a dialog, and the screen navigates back once that dialog's stream
 * emits. Both subscriptions are registered with disposeOnInactive.
 */
package app.coupon

import app.ui.amount.AmountUi
import app.ui.amount.toAmountUi
import android.graphics.drawable.Drawable
import campaign.CampaignContentParser
import campaign.CampaignContent as CouponContent
import campaign.CouponPresentation
import campaign.CouponRelations
import com.ixtafen.stores.domain.Chain
import coupon.CouponActivator
import coupon.GetCouponByIdUseCase
import coupon.details.BaseCouponDetailsViewModel
import app.coupons.Coupon
import app.coupons.Discount
import app.coupons.isActivated
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import app.di2.DialogManager
import app.arch.rx.toDisplayError
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di.providers.formatCityLine
import logging.AppLogger
import app.utils.formatAmount
import app.offers.navigation.OffersNavigator
import factories.services.ColorResources
import factories.services.DrawableResources
import javax.inject.Inject
import ro.quarevio.store.R
import app.ui.text.Strings

class CouponDetailsViewModel @Inject constructor(
    activateCouponUseCase: CouponActivator,
    dialogManager: DialogManager,
    private val getCouponByIdUseCase: GetCouponByIdUseCase,
    private val campaignContentParser: CampaignContentParser,
    private val stringResources: Strings,
    private val colorResources: ColorResources,
    private val drawableResources: DrawableResources,
    private val currencyProvider: CurrencyProvider,
    private val moneyFormatProvider: MoneyFormatProvider,
    private val navigator: OffersNavigator
) : BaseCouponDetailsViewModel(activateCouponUseCase, dialogManager) {

    private val subtitle: String = ""

    /**
     * Null until the first coupon is loaded, and replaced on each later emission.
     */
    private var couponState: Coupon<CouponContent>? = null

    override val couponTitle: String
        get() = subtitle

    /**
     * True only when a coupon is loaded and not yet activated. isUsable is the reverse, and both
     * are false while no coupon is loaded.
     */
    override val isActive: Boolean
        get() = couponState?.let { !it.isActivated } ?: false

    override val isUsable: Boolean
        get() = couponState?.isActivated ?: false

    private fun setCoupon(coupon: Coupon<CouponContent>) {
        couponState = coupon
        // Runs after the assignment so that observers re-reading the derived properties see the
        // new coupon.
        notifyChange()
    }

    /**
     * Builds newline-separated lines: a regular price and a personal price, plus a per-unit price
     * when the campaign is per unit. With two prices this gives "regular\npersonal", with no
     * trailing newline.
     */
    private fun buildPriceDescription(coupon: Coupon<CouponContent>): String {
        val sb = StringBuilder()
        val prices = mutableListOf<String>()

        // A missing normalPrice still produces its line, with an empty string in place of the
        // amount.
        val normalPrice = coupon.normalPrice
                ?.toAmountUi(currencyProvider)
                ?.let { formatAmount(moneyFormatProvider, it) }
                .orEmpty()

        prices.add(stringResources.getString(R.string.coupon_details_regular_price, normalPrice))

        val personalPrice = personalPrice
                ?.let { formatAmount(moneyFormatProvider, it) }
                .orEmpty()

        prices.add(stringResources.getString(R.string.coupon_details_personal_price, personalPrice))

        // For per-unit campaigns the amount is followed by "/" and the unit, for example an amount
        // of 2.50 and a unit of kg give "2.50/kg" before the string is formatted.
        if (coupon.campaignContent.isPerUnit) {
            val pricePerUnit = coupon.pricePerUnit
                    ?.toAmountUi(currencyProvider)
                    ?.let { formatAmount(moneyFormatProvider, it) }
                    ?.let { "$it/${coupon.campaignContent.unit}" }
                    .orEmpty()
            prices.add(stringResources.getString(R.string.coupon_details_price_per_unit, pricePerUnit))
        }

        // Every entry except the last gets a trailing newline, so three prices are joined by two
        // separators.
        prices.forEachIndexed { index, price ->
            val textToAppend = if (index == prices.size - 1) {
                price
            } else {
                "$price\n"
            }
            sb.append(textToAppend)
        }

        return sb.toString()
    }

    override fun loadDetails() {
        navigator.navigateBack()
    }

    override fun activate() {
        super.activate()

        // Results are delivered on the main thread, so setCoupon and the progress flag are updated
        // there. The flag is set on subscribe and cleared on each emitted coupon.
        val subscription = getCouponByIdUseCase(couponId, campaignContentParser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doOnNext { isInProgress = false }
                .subscribe({ setCoupon(it) }, {
                    // In the error path, the failure is first logged with the coupon id and then
                    // shown through dialogManager; navigating back waits for that dialog's stream
                    // to emit.
                    AppLogger.error(it, "Error while loading coupon ${couponId}")
                    // close the screen on error
                    dialogManager.showError(it.toDisplayError())
                            .subscribe { navigator.navigateBack() }
                            .disposeOnInactive()
                })
        subscription.disposeOnInactive()
    }

    fun onLinkClicked() {
        // Opens maps only when a coupon is loaded and its store, location and coordinates are all
        // present. Otherwise the click does nothing.
        couponState?.let { coupon ->
            CouponRelations.storeOf(coupon)?.location?.coordinates?.let {
                navigator.openInMaps(it)
            }
        }
    }

    override val couponName: String
        get() = couponState?.let { CouponPresentation.couponNameText(it, stringResources) }.orEmpty()

    override val couponCode: String
        get() = couponState?.let { CouponPresentation.couponCodeText(it, stringResources) }.orEmpty()

    val chain: Chain?
        get() = couponState?.let { CouponRelations.chainOf(it) }

    val campaignCode: String?
        get() = couponState?.campaignContent?.code

    val couponDetails: Discount?
        get() = couponState?.let { CouponPresentation.discount(it) }

    val couponDescription: String?
        get() = couponState?.campaignContent?.description

    val personalPrice: AmountUi?
        get() = couponState?.price?.toAmountUi(currencyProvider)

    /**
     * The possibly-null couponState is passed straight through, so the no-coupon case is left to
     * CouponPresentation; the same holds for backgroundColor and backgroundDrawable.
     */
    val textColor: Int
        get() = CouponPresentation.textColor(couponState, colorResources)

    val priceText: String
        get() = couponState?.let { buildPriceDescription(it) }.orEmpty()

    val backgroundColor: Int
        get() = CouponPresentation.backgroundColor(couponState, colorResources)

    val backgroundDrawable: Drawable?
        get() = CouponPresentation.backgroundDrawable(couponState, drawableResources)

    val termsText: String?
        get() = couponState?.let { CouponRelations.storeOf(it)?.location }?.let { it.formatCityLine("\n") }

    val validityText: String
        get() = couponState?.let { CouponPresentation.validityText(it, stringResources) }.orEmpty()

    val title: String?
        get() = couponState?.campaignContent?.title
}
