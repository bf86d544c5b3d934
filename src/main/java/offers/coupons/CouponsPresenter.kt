/*
 * Loads coupons of the campaign types allowed by feature access, splits them into preferred-store
 * and app-coupon groups, and publishes only the not-yet-activated ones as item view models, along
 * with an empty-state text. Activating a coupon from an item runs the activation Completable and
 * then asks the CommandHandler to animate it, and the start of that animation decides the bottom
 * sheet state. The activated and remaining counts, set on each load, are shared by the sheet logic
 * and the empty-state text. Every subscription is disposed when the presenter becomes inactive.
 */
package offers.coupons

import app.coupons.Coupon
import app.coupons.isActivated
import app.di2.DialogManager
import app.money.getCouponCampaignTypes
import app.coupons.list.BaseCouponsListViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject
import timber.log.Timber
import app.offers.navigation.OffersNavigator
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CampaignContentParser
import com.ixtafen.coupons.domain.CampaignType
import coupon.CouponActivator
import coupon.GetCouponsUseCase
import currency.CurrencyProvider
import factories.services.ColorResources
import factories.services.DrawableResources
import feature.access.FeatureAccess
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ro.quarevio.store.R
import ro.quarevio.store.offers.overview.BottomSheetState
import java.util.concurrent.TimeUnit

internal class CouponsPresenter @Inject constructor(
    activateCouponUseCase: CouponActivator,
    dialogManager: DialogManager,
    private val campaignContentParser: CampaignContentParser,
    private val colorResources: ColorResources,
    private val currencyProvider: CurrencyProvider,
    private val drawableResources: DrawableResources,
    private val featureManager: FeatureAccess,
    private val navigator: OffersNavigator,
    private val observeCouponsUseCase: GetCouponsUseCase,
    private val stringRes: Strings
) : BaseCouponsListViewModel<CouponsPresenter.CommandHandler>(
    activateCouponUseCase,
    dialogManager
) {

    /**
     * The base class exposes this as userData; its Completable covers the activation animation,
     * and when no handler is attached the animation step completes at once.
     */
    interface CommandHandler {
        fun animateCoupon(coupon: Coupon<CampaignContent>, imageBounds: IntArray): Completable
    }

    /**
     * Both counts are set only in showCoupons, over preferred-store and app-coupon coupons;
     * remainingCount counts those still offered, and activatedCount counts those already
     * activated.
     */
    private var activatedCount = 0
    private var remainingCount = 0

    private var bottomSheetState = BottomSheetState.COLLAPSED

    private val bottomSheetStateRelay = BehaviorRelay.create<BottomSheetState>()

    override fun activate() {
        super.activate()
        loadCoupons()
    }

    /**
     * Uses the counts from the latest load: remaining 0 with activated 2 expands the sheet,
     * remaining 3 with activated 1 expands it briefly and then collapses it, and remaining 3 with
     * activated 2 collapses it.
     */
    private fun updateBottomSheetState() {
        when {
            isAllCouponsActivated() -> bottomSheetStateRelay.accept(BottomSheetState.EXPANDED)
            activatedCount == 1 -> collapseAfterDelay()
            else -> bottomSheetStateRelay.accept(BottomSheetState.COLLAPSED)
        }
    }

    /**
     * On each subscribe the stored bottomSheetState is pushed into the relay before its current
     * value is replayed, so a new subscriber starts from that field; existing subscribers receive
     * it too.
     */
    fun observeBottomSheetState(): Observable<BottomSheetState> {
        return bottomSheetStateRelay
            .hide()
            .doOnSubscribe { bottomSheetStateRelay.accept(bottomSheetState) }
    }

    /**
     * Needs at least one activated coupon, so a load with no coupons at all (0 and 0) counts as
     * empty rather than as all activated.
     */
    private fun isAllCouponsActivated(): Boolean {
        return remainingCount == 0 && activatedCount > 0
    }

    private fun showLoading() {
        isInProgress = true
    }

    private fun hideLoading(items: List<Coupon<CampaignContent>>) {
        isInProgress = false
    }

    private fun hideLoadingOnError(error: Throwable) {
        isInProgress = false
    }

    private fun onCouponsLoaded(coupons: List<Coupon<CampaignContent>>) {
        showCoupons(coupons)
    }

    private fun onCouponsLoadError(throwable: Throwable) {
        showError(throwable, "Error loading coupons")
    }

    private fun onAnimationStart() {
        updateBottomSheetState()
    }

    /**
     * Returning true makes onErrorComplete turn every animation error into completion, so an
     * activation that succeeded is still logged.
     */
    private fun onAnimationError(error: Throwable): Boolean {
        Timber.e(error, "[OFFER] animation error")
        return true
    }

    private fun logActivated(couponId: String) {
        Timber.d("Coupon `$couponId` is activated")
    }

    private fun onActivateError(couponId: String, error: Throwable) {
        showError(error, "Error while activating coupon `$couponId`")
    }

    private fun loadCoupons() {
        val campaignTypes = getCouponCampaignTypes(featureManager)

        // Results are observed on the main thread; each emission clears the progress flag before
        // the list is rebuilt, and an error clears it before showError runs.
        val couponsDisposable = observeCouponsUseCase.getCoupons(
                parser = campaignContentParser,
                types = campaignTypes,
                isForced = true
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doOnNext { hideLoading(it) }
            .doOnError { hideLoadingOnError(it) }
            .subscribe(::onCouponsLoaded, ::onCouponsLoadError)

        couponsDisposable.disposeOnInactive()
    }

    private fun onActivateCouponClick(coupon: Coupon<CampaignContent>, imageBounds: IntArray) {
        val couponId = coupon.couponId
        // The animation is subscribed only after activation completes; an activation error skips
        // it and reaches onActivateError.
        val activationDisposable = activateCoupon(couponId)
            .andThen(animateCoupon(coupon, imageBounds))
            .subscribe({ logActivated(couponId) }, { error ->
                onActivateError(couponId, error)
            })
        activationDisposable.disposeOnInactive()
    }

    private fun showCoupons(coupons: List<Coupon<CampaignContent>>) {
        // Coupons of any other campaign type are left out of the list and out of both counts.
        val preferredStores = coupons.filter { it.campaignType == CampaignType.PREFERRED_STORE }
        val preferredOffers = preferredStores.toOfferItems()
        val appCoupons = coupons.filter { it.campaignType == CampaignType.APP_COUPON }
        val otherOffers = appCoupons.toOfferItems()
        // Group titles appear only when both groups have offers: with 2 preferred offers and 0 app
        // offers, the list is just those 2 items.
        val showGroupTitles = preferredOffers.isNotEmpty() && otherOffers.isNotEmpty()
        val preferredTitle = if (showGroupTitles) {
            CouponGroupTitleViewModel(title = stringRes.getString(R.string.coupons_preferred_store_offers))
        } else null
        val otherTitle = if (showGroupTitles) {
            CouponGroupTitleViewModel(title = stringRes.getString(R.string.coupons_other_app_offers))
        } else null
        val items = buildList {
            preferredTitle?.let(::add)
            addAll(preferredOffers)
            otherTitle?.let(::add)
            addAll(otherOffers)
        }
        this.items = items
        // Example: 3 preferred coupons with 1 activated, plus 2 app coupons with both activated,
        // give remainingCount 2 and activatedCount 3.
        remainingCount = preferredOffers.count() + otherOffers.count()
        // activated coupons are left out of the offer items, so the difference counts them
        activatedCount = preferredStores.count() + appCoupons.count() - remainingCount
        updateEmptyState()
    }

    private fun List<Coupon<CampaignContent>>.toOfferItems(): List<CouponItemViewModel> {
        // Each item's click and activate callbacks route back into this presenter.
        return filterNot { it.isActivated }
            .map { coupon ->
                CouponItemViewModel(
                    coupon = coupon,
                    colorResources = colorResources,
                    drawableResources = drawableResources,
                    stringResources = stringRes,
                    currencyProvider = currencyProvider,
                    onCouponClick = ::onCouponClick,
                    onActivateCouponClick = { coupon, imageBounds ->
                        onActivateCouponClick(coupon, imageBounds)
                    }
                )
            }
    }

    private fun onCouponClick(coupon: Coupon<CampaignContent>) {
        navigator.openCoupon(couponId = coupon.couponId)
    }

    private fun animateCoupon(
        coupon: Coupon<CampaignContent>,
        imageBounds: IntArray
    ): Completable {
        // onAnimationStart runs when the animation is subscribed, right after activation
        // completes; subscribeOn puts that subscription on the main thread.
        return (userData?.animateCoupon(coupon, imageBounds) ?: Completable.complete())
            .doOnSubscribe { onAnimationStart() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .onErrorComplete(::onAnimationError)
    }

    // Shows the expanded sheet for a moment, then collapses it again
    private fun collapseAfterDelay() {
        // The sheet expands 400 ms after the call, then collapses 1000 ms later, about 1400 ms in
        // total.
        val disposable = Completable.timer(MIN_ANIM_DURATION, TimeUnit.MILLISECONDS)
            .doOnComplete(::expandBottomSheet)
            .delay(1000L, TimeUnit.MILLISECONDS)
            .subscribe(::collapseBottomSheet)
        disposable.disposeOnInactive()
    }

    private fun expandBottomSheet() {
        bottomSheetStateRelay.accept(BottomSheetState.EXPANDED)
    }

    private fun collapseBottomSheet() {
        bottomSheetStateRelay.accept(BottomSheetState.COLLAPSED)
    }

    private fun updateEmptyState() {
        // The empty-state text is set on every load, even when offers remain.
        emptyStateText = (
            if (isAllCouponsActivated()) {
                stringRes.getString(
                    R.string.app_coupons_all_coupons_activated_message
                )
            } else {
                stringRes.getString(
                    R.string.app_coupons_empty_state_message
                )
            }
        )
        // Stores EXPANDED in the field as well as pushing it, so later subscribers to
        // observeBottomSheetState also start expanded.
        if (isAllCouponsActivated()) {
            bottomSheetState = BottomSheetState.EXPANDED
            bottomSheetStateRelay.accept(bottomSheetState)
        }
    }

    companion object {
        private const val MIN_ANIM_DURATION = 400L
    }
}
