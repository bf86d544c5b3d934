package ro.quarevio.store.offers.overview

import android.os.Looper
import app.coupons.activated.ActivatedCouponsPresenter
import app.chain.ui.ListFooterBinding
import app.ui.binding2.MainTabsBinding
import app.ui.binding2.SummaryListBindingImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixtafen.shoppinglist.SignedInScreens
import offers.coupons.CouponAdapter
import offers.coupons.CouponsPresenter
import offersoverview.MainViewModel
import offersoverview.OffersOverviewArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.robolectric.annotation.Config
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.offers.coupons.CouponsListFragment

/**
 * The offers overview in the signed-in app: injected from the app's graph (its injector in
 * AndroidInjectorsModule), bound by MainTabsBinding through the app-level binder mapper, with the
 * activated-offers sheet included and collapsed, the two tabs, and the app coupons page (its
 * presenter injected, its list bound by the coupons list screen's binding) opened first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class OffersOverviewScreenTest {

    @Test
    fun overviewOpensOnTheAppCouponsTabUnderItsTabsWithTheActivatedOffersSheet() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        // Frames run only as the clock is moved on: a page's loading bubbles animate for as long as
        // its coupons load, so frames that followed each other by themselves would never let the
        // looper go idle.
        ShadowChoreographer.setPaused(true)
        val screen = OffersOverviewFragment().apply { arguments = OffersOverviewArgs(OffersTab.APP_COUPONS).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

        val texts = SignedInScreens.texts(screen.view)
        println("offers overview texts: $texts")
        assertTrue(screen.binding is MainTabsBinding)
        assertTrue(screen.viewModel is MainViewModel)
        assertTrue(screen.binding.offersScreen is SummaryListBindingImpl)
        assertTrue(screen.binding.offersScreen.viewModel is ActivatedCouponsPresenter)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(screen.binding.handleLayout).state)
        assertEquals(2, screen.binding.viewPager.adapter?.itemCount)
        assertEquals(0, screen.binding.viewPager.currentItem)
        assertTrue(texts.containsAll(listOf("App coupons", "Member offers", "0 activated offers")))

        val page = screen.childFragmentManager.fragments.filterIsInstance<CouponsListFragment>().single()
        assertTrue(page.viewModel is CouponsPresenter)
        assertTrue(page.binding is ListFooterBinding)
        assertTrue(page.binding.recyclerView.adapter is CouponAdapter)
    }
}
