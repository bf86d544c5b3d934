/*
 * Lists app coupons inside the offers overview, building its presenter from an injected provider
 * and passing itself to that presenter as userData. When the presenter asks for a coupon
 * animation, the request goes to the transitionLauncher set by the parent. Bottom sheet state is
 * read from the presenter, so the parent can observe it through BottomSheetStateProvider.
 */
package ro.quarevio.store.offers.coupons

import android.os.Bundle
import android.view.View
import app.coupons.Coupon
import app.menu.model.TrackingPage
import app.navigation.CouponsListDestinations
import app.coupons.list.BaseCouponsListFragment
import javax.inject.Inject
import campaign.CampaignContent
import io.reactivex.Completable
import io.reactivex.Observable
import offers.coupons.CouponAdapter
import offers.coupons.CouponsPresenter
import offersoverview.BottomSheetStateProvider
import ro.quarevio.store.R
import ro.quarevio.store.offers.overview.BottomSheetState
import transition.TransitionLauncher

internal class CouponsListFragment :
    BaseCouponsListFragment<CouponsPresenter>(),
    CouponsPresenter.CommandHandler,
    BottomSheetStateProvider {

    /**
     * Set by the parent offers overview fragment when it builds this fragment.
     */
    var transitionLauncher: TransitionLauncher? = null

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<CouponsPresenter>

    override fun animateCoupon(coupon: Coupon<CampaignContent>, imageBounds: IntArray): Completable {
        // With no launcher attached, the returned Completable completes at once, so anything
        // waiting on the animation continues without it.
        return transitionLauncher?.launchTransition(coupon, imageBounds) ?: Completable.complete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            clipChildren = false
            adapter = CouponAdapter.create()
            // The extra bottom padding, together with clipToPadding = false, lets the last items
            // scroll into the padded area instead of being cut off at its edge.
            val bottomPadding = resources.getDimensionPixelOffset(R.dimen.keyline_48)
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            clipToPadding = false
        }
    }

    override val trackingInfo: TrackingPage = CouponsListDestinations.appCouponsList()

    /**
     * Each call takes a fresh presenter from the provider and sets this fragment as its userData
     * before the base class uses it.
     */
    override fun buildViewModel(): CouponsPresenter = viewModelProvider.get().also { it.userData = this }

    override fun observeBottomSheetState(): Observable<BottomSheetState> {
        return viewModel.observeBottomSheetState()
    }

}
