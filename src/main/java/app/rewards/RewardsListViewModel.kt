/*
 * Loads game coupons for the rewards list and turns them into CouponItem rows, routing each row's
 * clicks back into this model. On every activate the base set-up runs first, and then a forced
 * coupon stream is subscribed on the main thread. Each emission replaces items and clears the
 * progress flag. A coupon id given earlier through setPendingCouponId is opened once, on the next
 * emission. Loading and activation subscriptions are both released when the model becomes
 * inactive.
 */
package app.rewards

import app.di2.DialogManager
import app.money.getGameCampaignTypes
import app.offers.navigation.OffersNavigator
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CampaignContentParser
import factories.services.ColorResources
import app.coupons.Coupon
import coupon.CouponActivator
import coupon.GetCouponsUseCase
import app.coupons.list.BaseCouponsListViewModel
import currency.CurrencyProvider
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import ro.quarevio.store.R
import javax.inject.Inject

class RewardsListViewModel @Inject constructor(
    activateCouponUseCase: CouponActivator,
    dialogManager: DialogManager,
    private val campaignContentParser: CampaignContentParser,
    private val colorResources: ColorResources,
    private val currencyProvider: CurrencyProvider,
    private val featureManager: FeatureAccess,
    private val navigator: OffersNavigator,
    private val observeCouponsUseCase: GetCouponsUseCase,
    private val stringRes: Strings,
) : BaseCouponsListViewModel<Any>(activateCouponUseCase, dialogManager) {

    private val emptyStateMessage = stringRes.getString(R.string.rewards_empty_state_message)

    override var emptyStateText: String = emptyStateMessage

    /**
     * Holds a coupon id to open once the list has loaded; null means there is nothing to open.
     */
    private var pendingCouponId: String? = null

    fun setPendingCouponId(couponId: String?) {
        pendingCouponId = couponId
    }

    /**
     * Coupons are observed each time the base activate runs, after its own set-up.
     */
    override fun activate() {
        super.activate()
        observeCoupons()
    }

    private fun observeCoupons() {
        // The call forces a reload, and the campaign types it asks for are derived from the
        // feature access.
        val disposable = observeCouponsUseCase.getCoupons(
            parser = campaignContentParser,
            types = getGameCampaignTypes(featureManager),
            isForced = true
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnNext { isInProgress = false }
            .doOnError { isInProgress = false }
            .subscribe(::showCoupons) {
                showError(it, "Error while loading game coupons")
            }
        // Subscription is dropped when the model goes inactive, so it restarts on the next
        // activate.
        disposable.disposeOnInactive()
    }

    private fun showCoupons(coupons: List<Coupon<CampaignContent>>) {
        items = coupons.map {
            CouponItem(
                coupon = it,
                stringResources = stringRes,
                colorResources = colorResources,
                currencyProvider = currencyProvider,
                onCouponClick = ::onCouponClick,
                onActivateCouponClick = ::onActivateCouponClick
            )
        }

        pendingCouponId?.let { couponId ->
            openCoupon(couponId)
            // Cleared after opening, so later emissions, such as those after re-activation, do not
            // open the same coupon again.
            pendingCouponId = null
        }
    }

    private fun onActivateCouponClick(coupon: Coupon<CampaignContent>) {
        val couponId = coupon.couponId
        // Success is only logged; a failure goes to showError with the coupon id in its message.
        val disposable = activateCoupon(couponId).subscribe(
            { AppLogger.log("Coupon `$couponId` is activated") },
            {
                showError(it, "Error while activating coupon `$couponId`")
            })
        disposable.disposeOnInactive()
    }

    private fun onCouponClick(coupon: Coupon<CampaignContent>) {
        openCoupon(coupon.couponId)
    }

    private fun openCoupon(couponId: String) {
        navigator.openCoupon(couponId)
    }
}
