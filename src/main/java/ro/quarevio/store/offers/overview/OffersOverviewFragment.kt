/*
 * Hosts a two-page pager of coupon tabs and acts as the transition launcher that plays the coupon
 * animation for the app coupons tab. In onCreate it follows the adapter's current fragment and
 * switches to that fragment's bottom sheet state stream, pushing each state into the view model.
 * onViewCreated binds the adapter to the pager, links the toolbar and restores the page for the
 * initial tab taken from the arguments. launchTransition wraps an inflated coupon view animation
 * in a Completable, and onStop ends the animator it stored.
 */
package ro.quarevio.store.offers.overview

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.coupons.Coupon
import app.coupons.activated.CouponViewModel
import app.extensions.layoutInflater
import app.image.restorePageState
import androidx.navigation.NavArgsLazy
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.offer.anim.animateOffer
import app.ui.binding2.CouponItemBinding
import app.ui.binding2.MainTabsBindingBase
import campaign.CampaignContent
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.arch.BaseFragmentAdapter
import com.ixtafen.core.arch.Readiness
import com.ixtafen.core.arch.bindAdapter
import com.ixtafen.core.arch.createAdapterDelegate
import coupons.overview.CouponsOverviewFragment
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import offersoverview.BottomSheetStateProvider
import offersoverview.MainViewModel
import offersoverview.OffersOverviewArgs
import ro.quarevio.store.R
import ro.quarevio.store.offers.coupons.CouponsListFragment
import transition.TransitionLauncher

internal class OffersOverviewFragment :
    BaseFragment<MainViewModel, MainTabsBindingBase>(),
    Readiness,
    TransitionLauncher {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<MainViewModel>

    private val fragmentAdapter by createAdapterDelegate { OffersOverviewAdapter() }

    private val args: OffersOverviewArgs by NavArgsLazy(OffersOverviewArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * The running coupon animation, ended in [onStop].
     */
    private var animator: Animator? = null

    override fun onAttach(context: Context) {
        // viewModelProvider is unset until this injection runs, and createViewModel on the next
        // line depends on it.
        AndroidSupportInjection.inject(this)
        createViewModel(R.layout.offers_overview_screen, 238, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here rather than in onViewCreated gives one subscription per fragment
        // instance, released through addDestroyDisposable.
        subscribeBottomSheetState()
    }

    override fun onStop() {
        super.onStop()
        animator?.run {
            end()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentAdapter.bindAdapter(binding.viewPager)
        binding.toolbar.setupViewPager(binding.viewPager)

        // Restore the page.
        binding.viewPager.restorePageState(fragmentAdapter.positionForTab(args.initialTab))
    }

    private fun subscribeBottomSheetState() {
        fragmentAdapter
            .observeCurrentFragment()
            .switchMap { fragment ->
                selectBottomSheetState(fragment)
            }
            .subscribeBy { state ->
                viewModel.updateBottomSheetState(state)
            }
            .addDestroyDisposable()
    }

    private fun selectBottomSheetState(
        fragment: BaseFragment<*, *>
    ): Observable<BottomSheetState> {
        // A fragment that does not implement BottomSheetStateProvider yields an empty stream, so
        // switching to it sends no state update at all.
        return (fragment as? BottomSheetStateProvider)?.observeBottomSheetState() ?: Observable.empty()
    }

    private fun OffersOverviewFragment.startCouponAnimation(
        viewBounds: IntArray,
        coupon: Coupon<CampaignContent>,
        emitter: CompletableEmitter
    ) {
        val parentView = binding.coordinator
        // The coupon view is inflated without attaching to the coordinator, bound to a
        // CouponViewModel built with an empty lambda, and then handed to animateOffer with the
        // source bounds.
        val view = CouponItemBinding.inflate(parentView.context.layoutInflater, parentView, false)
            .apply { item = CouponViewModel(coupon) { } }
            .root
        // The Completable completes only when animateOffer invokes this callback, and the animator
        // is kept so that onStop can end it.
        animator = parentView.animateOffer(view, viewBounds) {
            emitter.onComplete()
        }
    }

    override fun launchTransition(
        coupon: Coupon<CampaignContent>,
        viewBounds: IntArray
    ): Completable {
        // Completable.create defers the work: the view is inflated and animated once per
        // subscription, not when launchTransition is called, and each new subscription overwrites
        // the stored animator.
        return Completable.create { emitter ->
            startCouponAnimation(viewBounds, coupon, emitter)
        }
    }

    override val isReady: Boolean
        get() = viewModel.isReady()

    inner class OffersOverviewAdapter : BaseFragmentAdapter(this@OffersOverviewFragment) {

        // This count must match the two cases in tabForPosition and positionForTab, since any
        // other position makes tabForPosition throw.
        override fun getItemCount(): Int = 2

        override fun buildFragment(position: Int): Fragment {
            return when (val tab = tabForPosition(position)) {
                // The new coupon list gets this fragment as its launcher, so its animateCoupon
                // calls play the animation over this screen's coordinator.
                OffersTab.APP_COUPONS -> CouponsListFragment().apply {
                    transitionLauncher = this@OffersOverviewFragment
                }
                OffersTab.MEMBER_OFFERS -> {
                    CouponsOverviewFragment()
                }
            }
        }

        fun tabForPosition(position: Int): OffersTab {
            return when (position) {
                0 -> OffersTab.APP_COUPONS
                1 -> OffersTab.MEMBER_OFFERS
                else -> throw IllegalStateException("Position `$position` is not valid")
            }
        }

        fun positionForTab(tab: OffersTab): Int {
            return when (tab) {
                OffersTab.APP_COUPONS -> 0
                OffersTab.MEMBER_OFFERS -> 1
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (tabForPosition(position)) {
                OffersTab.APP_COUPONS -> getString(R.string.offers_overview_tab_app_coupons_title)
                OffersTab.MEMBER_OFFERS -> getString(R.string.offers_overview_tab_member_offers_title)
            }
        }

    }

}
