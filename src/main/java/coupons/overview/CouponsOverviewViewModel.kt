/*
 * Loads member offer coupons each time the view model activates and maps each coupon to an item
 * view model. Item clicks either open the coupon through the navigator or activate it. Progress,
 * item list, empty text, error display, activation and disposal come from
 * BaseCouponsListViewModel. bottomSheetStates exposes a relay that is pushed to HIDDEN on every
 * subscription.
 */
package coupons.overview

import app.di2.DialogManager
import app.offers.navigation.OffersNavigator
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CampaignContentParser
import app.coupons.Coupon
import coupon.CouponActivator
import coupon.GetMemberOfferCouponsUseCase
import currency.CurrencyProvider
import factories.services.ColorResources
import factories.services.DrawableResources
import app.coupons.list.BaseCouponsListViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import offers.coupons.CouponItemViewModel
import ro.quarevio.store.R
import ro.quarevio.store.offers.overview.BottomSheetState

/**
 * Member offer coupons overview view model.
 */
class CouponsOverviewViewModel @Inject constructor(
    activateCouponUseCase: CouponActivator,
    dialogManager: DialogManager,
    private val getMemberOfferCouponsUseCase: GetMemberOfferCouponsUseCase,
    private val campaignContentParser: CampaignContentParser,
    private val colorResources: ColorResources,
    private val drawableResources: DrawableResources,
    private val stringRes: Strings,
    private val currencyProvider: CurrencyProvider,
    private val navigator: OffersNavigator
) : BaseCouponsListViewModel<Unit>(activateCouponUseCase, dialogManager) {
    /**
     * The empty state text is set once at construction, before any load.
     */
    init { emptyStateText = stringRes.getString(R.string.member_offers_empty_state_message) }

    /**
     * The BehaviorRelay replays its latest value to new subscribers. In this class the only value
     * it receives is HIDDEN.
     */
    private val bottomSheetStateRelay: BehaviorRelay<BottomSheetState> = BehaviorRelay.create()

    /**
     * Reloads on every activation; the subscription ends when the view model goes inactive.
     * Loading is cleared on the first emission or on error.
     */
    private fun loadAppCoupons() {
        // observeOn moves the handlers to the main thread, so isInProgress, items and showError
        // are all touched there.
        getMemberOfferCouponsUseCase.getMemberOffers(campaignContentParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnNext { isInProgress = false }
            .doOnError { isInProgress = false }
            .subscribe({ showCoupons(it) }, { showError(it, "Error loading appCoupons") })
            .disposeOnInactive()
    }

    /**
     * On success the activation result is only logged. A failure goes to showError with the coupon
     * id in the message.
     */
    private fun onActivateCouponClick(coupon: Coupon<CampaignContent>, branchIds: IntArray) {
        val couponId = coupon.couponId
        activateCoupon(couponId)
            .subscribe(
                { AppLogger.log("Coupon `$couponId` is activated") },
                { showError(it, "Error while activating coupon `$couponId`") })
            .disposeOnInactive()
    }

    private fun showCoupons(couponsList: List<Coupon<CampaignContent>>) {
        // Each coupon becomes exactly one item, in the same order. Every item shares the same
        // resources and click handlers.
        val items = couponsList.map {
            CouponItemViewModel(
                coupon = it,
                colorResources = colorResources,
                drawableResources = drawableResources,
                stringResources = stringRes,
                currencyProvider = currencyProvider,
                onCouponClick = ::onCouponClick,
                onActivateCouponClick = ::onActivateCouponClick
            )
        }
        // The whole list is replaced on each emission, so only the latest result is shown.
        this.items = items
    }

    /**
     * The getter builds a new Observable on each access. Each subscription pushes HIDDEN into the
     * relay, so that subscriber and all existing ones see HIDDEN first. hide() keeps callers from
     * casting back to the relay.
     */
    val bottomSheetStates: Observable<BottomSheetState> get() = bottomSheetStateRelay.hide()
        .doOnSubscribe { bottomSheetStateRelay.accept(BottomSheetState.HIDDEN) }

    override fun activate() {
        // Base activation runs first, and then coupons reload, on every activation.
        super.activate()
        loadAppCoupons()
    }

    private fun onCouponClick(coupon: Coupon<CampaignContent>) {
        // Navigation passes only the coupon id, not the coupon object.
        navigator.openCoupon(coupon.couponId)
    }
}
