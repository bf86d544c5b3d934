package ro.quarevio.store.offers.overview

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.CouponCategoryItemBinding
import app.ui.binding2.CouponItemBindingImpl
import app.ui.binding2.PlaceholderItemBindingImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.texts
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The activated-offers sheet of the offers tab: with the app coupon activated on the stand-in, the
 * sheet (opened as a drag leaves it) lists its section's title over a grid of five columns, the
 * coupon then four empty cells (ActivatedCouponsPresenter's section, bound through the sheet's
 * section and cell adapters); tapping the coupon opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class ActivatedOffersSheetTest {

    @Test
    fun theSheetListsTheActivatedCouponWithEmptyCellsAndOpensIt() {
        // This must run before startDashboard so that the first load already sees the coupon as
        // activated; first is the HTTP status.
        assertEquals(200, StandIn.call("POST", "promotion/v1/coupons/c-100/activate").first)
        val dashboard = startDashboard()
        // The tab bar and its offers tab appear asynchronously, so both are waited for before the
        // click.
        assertTrue(until { dashboard.findViewById<TabbarView>(R.id.tabbar)?.findViewById<View>(ProfiDashboardTab.OFFERS.id) != null })
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.OFFERS.id)!!.performClick()
        val navHost = SignedInScreens.navHost(dashboard)
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is OffersOverviewFragment })
        val overview = navHost.childFragmentManager.primaryNavigationFragment as OffersOverviewFragment
        val sheet = overview.binding.offersScreen
        // The count text is singular, matching the one activated coupon.
        assertTrue("sheet: ${texts(sheet.root)}", until { texts(sheet.root).contains("1 activated offer") })

        // The state is set directly on the behavior of handleLayout, which expands the sheet
        // without simulating a drag.
        BottomSheetBehavior.from(overview.binding.handleLayout).state = BottomSheetBehavior.STATE_EXPANDED
        // Exact list equality: the section title and then the coupon's title, so any other text in
        // the sheet fails the check.
        assertTrue("sections: ${texts(sheet.recyclerView)}", until { texts(sheet.recyclerView) == listOf("App offers", "Coffee 500 g") })
        // The first child of the sheet's list is the category item, whose nested recycler is the
        // grid of cells.
        val grid = DataBindingUtil.getBinding<CouponCategoryItemBinding>(sheet.recyclerView.getChildAt(0))!!.recyclerView
        // The generated binding class identifies each cell's kind; getBinding is non-null only for
        // views inflated through data binding.
        val cells = (0 until grid.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(grid.getChildAt(it))!!::class }
        assertEquals(5, (grid.layoutManager as GridLayoutManager).spanCount)
        // Five spans with one coupon leave four placeholder cells, so 1 + 4 = 5 fills the row.
        assertEquals(listOf(CouponItemBindingImpl::class) + List(4) { PlaceholderItemBindingImpl::class }, cells)

        // Cell 0 is the coupon cell, so tapping it should navigate to the coupon details.
        grid.getChildAt(0).performClick()
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.couponDetailsScreen })
        // Only the destination id was awaited, so the details' texts are polled until the coupon
        // title is shown.
        val details = navHost.childFragmentManager.primaryNavigationFragment!!
        assertTrue("details: ${texts(details.view)}", until { texts(details.view).contains("Coffee 500 g") })
    }
}
