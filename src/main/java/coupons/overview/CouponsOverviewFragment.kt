package coupons.overview

import android.os.Bundle
import android.view.View
import app.chain.ui.ListBinding
import app.menu.model.TrackingPage
import app.navigation.CouponsListDestinations
import bottomsheet.BottomSheetStateObserver
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import listscreen.ListFragment
import offers.coupons.CouponListAdapter
import ro.quarevio.store.offers.overview.BottomSheetState

/**
 * Fragment for the member offer coupon list; it also supplies bottom sheet state to whoever
 * observes it through BottomSheetStateObserver.
 */
class CouponsOverviewFragment : ListFragment<CouponsOverviewViewModel>(), BottomSheetStateObserver {

    @Inject
    lateinit var viewModelProvider: Provider<CouponsOverviewViewModel>

    override fun createViewModel(): CouponsOverviewViewModel = viewModelProvider.get()

    override val presenter: TrackingPage get() = CouponsListDestinations.instance.memberOfferCouponsList()

    /**
     * Runs after super so the list binding already exists; clipping is turned off so coupon cards
     * can draw outside the list's padding and bounds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ListBinding).recyclerView.run {
            clipChildren = false
            adapter = CouponListAdapter.create()
            clipToPadding = false
        }
    }

    override fun observeBottomSheetState(): Observable<BottomSheetState> = viewModel.bottomSheetStates
}
