/*
 * Shows member offer coupons in a list. The fragment gets its view model from an injected provider
 * and passes the view model's bottom sheet states to whatever observes this provider.
 */
package coupons.overview

import android.os.Bundle
import android.view.View
import app.chain.ui.ListBinding
import app.menu.model.TrackingPage
import app.navigation.CouponsListDestinations
import offersoverview.BottomSheetStateProvider
import app.coupons.list.BaseCouponsListFragment
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import offers.coupons.CouponAdapter
import ro.quarevio.store.offers.overview.BottomSheetState

class CouponsOverviewFragment : BaseCouponsListFragment<CouponsOverviewViewModel>(), BottomSheetStateProvider {

    @Inject
    lateinit var viewModelProvider: Provider<CouponsOverviewViewModel>

    /**
     * viewModelProvider must be injected before this runs; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    override fun buildViewModel(): CouponsOverviewViewModel = viewModelProvider.get()

    override val trackingInfo: TrackingPage get() = CouponsListDestinations.memberOfferCouponsList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clipping is turned off for both children and padding. Item content can then draw beyond
        // its bounds, and the list scrolls through its padding area.
        binding.recyclerView.run {
            clipChildren = false
            adapter = CouponAdapter.create()
            clipToPadding = false
        }
    }

    override fun observeBottomSheetState(): Observable<BottomSheetState> = viewModel.bottomSheetStates
}
