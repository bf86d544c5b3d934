package app.coupon

import amount.AmountUi
import amount.toAmountUi
import android.graphics.drawable.Drawable
import campaign.CampaignContentParser
import campaign.CouponContent
import campaign.CouponPresentation
import campaign.CouponRelations
import com.ixtafen.stores.domain.Chain
import coupon.CouponActivator
import coupon.GetCouponByIdUseCase
import couponbase.BaseCouponDetailsViewModel
import app.coupons.Coupon
import app.coupons.Discount
import coupons.isActivated
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import dialogs.DialogManager
import errors.toDisplayError
import io.reactivex.android.schedulers.AndroidSchedulers
import location.LocationFormatter
import logging.AppLogger
import money.formatAmount
import app.offers.navigation.OffersNavigator
import resources.ColorResources
import resources.DrawableResources
import ro.quarevio.store.R
import app.ui.text.Strings

class CouponDetailsViewModel(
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
     * Null until a coupon is loaded; every derived property below then falls back to null, false
     * or an empty string.
     */
    private var couponState: Coupon<CouponContent>? = null

    override val couponTitle: String
        get() = subtitle

    /**
     * isActive and isUsable are opposites once a coupon is set, and both are false while nothing
     * is loaded.
     */
    override val isActive: Boolean
        get() = couponState?.let { !it.isActivated } ?: false

    override val isUsable: Boolean
        get() = couponState?.isActivated ?: false

    /**
     * Every state change goes through here so observers are notified after couponState changes.
     */
    private fun setCoupon(coupon: Coupon<CouponContent>) {
        couponState = coupon
        notifyStateChanged()
    }

    /**
     * Builds one line per price, joined by newlines with no trailing newline, e.g.
     * "regular\npersonal\nper unit".
     */
    private fun buildPriceDescription(coupon: Coupon<CouponContent>): String {
        val sb = StringBuilder()
        val prices = mutableListOf<String>()

        // A missing normal price still adds its line, with an empty amount in the template.
        val normalPrice = coupon.normalPrice
                ?.let { toAmountUi(it, currencyProvider) }
                ?.let { formatAmount(moneyFormatProvider, it) }
                .orEmpty()

        prices.add(stringResources.getStringWithArgs(R.string.coupon_details_regular_price, normalPrice))

        val personalPrice = personalPrice
                ?.let { formatAmount(moneyFormatProvider, it) }
                .orEmpty()

        prices.add(stringResources.getStringWithArgs(R.string.coupon_details_personal_price, personalPrice))

        // The per-unit line is added only for per-unit campaigns, formatted like "amount/unit".
        if (coupon.campaignContent.isPerUnit) {
            val pricePerUnit = coupon.pricePerUnit
                    ?.let { toAmountUi(it, currencyProvider) }
                    ?.let { formatAmount(moneyFormatProvider, it) }
                    ?.let { "$it/${coupon.campaignContent.unit}" }
                    .orEmpty()
            prices.add(stringResources.getStringWithArgs(R.string.coupon_details_price_per_unit, pricePerUnit))
        }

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

    override fun deactivate() {
        super.deactivate()

        // Reloads the coupon after deactivation so the screen shows its current state.
        val subscription = getCouponByIdUseCase(requireCouponId(), campaignContentParser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setInProgress(true) }
                .doOnNext { setInProgress(false) }
                .subscribe({ setCoupon(it) }, {
                    // On a load failure the error dialog is shown, and the screen closes once the
                    // dialog emits.
                    AppLogger.logError(it, "Error while loading coupon ${requireCouponId()}")
                    // close the screen on error
                    dialogManager.showError(it.toDisplayError())
                            .subscribe { navigator.navigateBack() }
                            .also { dis -> disposeOnInactive(dis) }
                })
        // Both subscriptions are disposed when the view model becomes inactive.
        disposeOnInactive(subscription)
    }

    fun onLinkClicked() {
        couponState?.let { coupon ->
            CouponRelations.storeOf(coupon)?.location()?.coordinates()?.let {
                navigator.openInMaps(it)
            }
        }
    }

    override fun getCouponName(): String? {
        return couponState?.let { CouponPresentation.couponNameText(it, stringResources) }
    }

    override fun getCouponCode(): String? {
        return couponState?.let { CouponPresentation.couponCodeText(it, stringResources) }
    }

    val chain: Chain?
        get() = couponState?.let { CouponRelations.chainOf(it) }

    val campaignCode: String?
        get() = couponState?.campaignContent?.code

    val couponDetails: Discount?
        get() = couponState?.let { CouponPresentation.discount(it) }

    val couponDescription: String?
        get() = couponState?.campaignContent?.description

    /**
     * The coupon's own price, shown as the personal price in the price description.
     */
    val personalPrice: AmountUi?
        get() = couponState?.price?.let { toAmountUi(it, currencyProvider) }

    val textColor: Int
        get() = CouponPresentation.textColor(couponState, colorResources)

    val priceText: String
        get() = couponState?.let { buildPriceDescription(it) }.orEmpty()

    val backgroundColor: Int
        get() = CouponPresentation.backgroundColor(couponState, colorResources)

    val backgroundDrawable: Drawable?
        get() = CouponPresentation.backgroundDrawable(couponState, drawableResources)

    /**
     * Formats the store location one part per line; null when there is no coupon, store or
     * location.
     */
    val termsText: String?
        get() = couponState?.let { CouponRelations.storeOf(it)?.location() }?.let { LocationFormatter.format(it, "\n") }

    val validityText: String
        get() = couponState?.let { CouponPresentation.validityText(it, stringResources) }.orEmpty()

    val title: String?
        get() = couponState?.campaignContent?.title
}
