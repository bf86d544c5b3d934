package app.rewards

import android.os.Bundle
import android.view.View
import app.coupons.list.BaseCouponsListFragment
import javax.inject.Inject

/**
 * The rewards overview's list page (the rewards_overview_screen's fragment container names it): the
 * game coupons as reward rows (CouponItemDelegate); the coupon to open once they are listed comes
 * from its arguments, or, placed by the overview's layout, from the overview's (RewardsListFragmentArgs).
 */
class RewardsListFragment : BaseCouponsListFragment<RewardsListViewModel>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<RewardsListViewModel>

    override fun buildViewModel(): RewardsListViewModel = viewModelProvider.get().also {
        it.setPendingCouponId(RewardsListFragmentArgs.fromBundle(arguments ?: parentFragment?.arguments ?: Bundle()).couponId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = CouponItemDelegate.create()
    }
}
