package app.rewards

import app.di2.DialogManager
import app.money.CampaignTypes
import app.offers.navigation.OffersNavigator
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CampaignContentParser
import colors.ContextColorResources
import app.coupons.Coupon
import coupon.CouponActivator
import coupon.GetCouponsUseCase
import couponlist.ListViewModel
import currency.CurrencyProvider
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import ro.quarevio.store.R

/**
 * Lists available game-campaign coupons and can open one coupon once the list arrives.
 */
class RewardsListViewModel(
    activateCouponUseCase: CouponActivator,
    dialogManager: DialogManager,
    private val campaignContentParser: CampaignContentParser,
    private val colorResources: ContextColorResources,
    private val currencyProvider: CurrencyProvider,
    private val featureManager: FeatureAccess,
    private val navigator: OffersNavigator,
    private val observeCouponsUseCase: GetCouponsUseCase,
    private val stringRes: Strings,
) : ListViewModel(activateCouponUseCase, dialogManager) {

    private val emptyStateMessage = stringRes.getString(R.string.rewards_empty_state_message)

    override fun emptyMessage(): String = emptyStateMessage

    /**
     * Coupon to open after the next list load, then cleared so it opens only once.
     */
    private var pendingCouponId: String? = null

    fun setPendingCouponId(couponId: String?) {
        pendingCouponId = couponId
    }

    /**
     * Coupons are observed each time the base deactivate runs, after its own teardown.
     */
    override fun deactivate() {
        super.deactivate()
        observeCoupons()
    }

    private fun observeCoupons() {
        val disposable = observeCouponsUseCase(
            campaignContentParser = campaignContentParser,
            campaignTypes = CampaignTypes.getGameCampaignTypes(featureManager),
            onlyAvailable = true
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading(true) }
            .doOnNext { showLoading(false) }
            .doOnError { showLoading(false) }
            .subscribe(::showCoupons) {
                handleError(it, "Error while loading game coupons")
            }
        // Subscription is dropped when the model goes inactive, so it restarts on the next
        // deactivate.
        disposeOnInactive(disposable)
    }

    private fun showCoupons(coupons: List<Coupon<CampaignContent>>) {
        setItems(coupons.map {
            CouponItem(
                coupon = it,
                stringResources = stringRes,
                colorResources = colorResources,
                currencyProvider = currencyProvider,
                onCouponClick = ::onCouponClick,
                onActivateCouponClick = ::onActivateCouponClick
            )
        })

        // Opening waits for the list so the coupon is shown over loaded data; cleared afterwards
        // so reloads don't reopen it.
        pendingCouponId?.let { couponId ->
            openCoupon(couponId)
            pendingCouponId = null
        }
    }

    private fun onActivateCouponClick(coupon: Coupon<CampaignContent>) {
        val couponId = coupon.id
        // Activation result only logs; the list itself comes from the observed coupons.
        val disposable = activateCoupon(couponId).subscribe(
            { AppLogger.log("Coupon `$couponId` is activated") },
            {
                handleError(it, "Error while activating coupon `$couponId`")
            })
        disposeOnInactive(disposable)
    }

    private fun onCouponClick(coupon: Coupon<CampaignContent>) {
        openCoupon(coupon.id)
    }

    private fun openCoupon(couponId: String) {
        navigator.openCoupon(couponId)
    }
}
