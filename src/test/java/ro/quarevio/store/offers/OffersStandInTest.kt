package ro.quarevio.store.offers

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chain.ui.ToolbarLayoutBinding
import app.stores.databinding.StoreDetailBinding
import app.tickets.TicketSelectionFragment
import app.ui.binding2.CouponItemBinding2
import blobs.viewmodels.RewardsBlobViewModel
import blobs.viewmodels.VouchersBlobViewModel
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.vouchers.details.VoucherDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.ProfiDashboardTab
import ro.quarevio.store.offers.coupons.CouponsListFragment
import ro.quarevio.store.home.blobs.BlobType

/**
 * The offers' jobs against the backend stand-in, each from the signed-in start: the offers tab lists
 * the stand-in's app coupon and its row's button activates it there; the home's voucher blob opens the
 * wrapped voucher's details, whose Activate activates it there; the home's rewards blob opens the
 * ticket's selection, where a chain and then one of its campaigns are chosen and selected there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class OffersStandInTest {

    /**
     * Created on first access: the voucher and rewards tests start it through navHost, and the
     * offers-tab test through dashboard.
     */
    private val dashboard by lazy { startDashboard() }
    private val navHost by lazy { SignedInScreens.navHost(dashboard) }

    /**
     * Returns only the children currently attached, in layout order, not the adapter's items, so
     * rows that are not laid out cannot be found.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun theOffersTabListsTheCouponsAndARowActivatesItsCoupon() {
        // Looked up again on each call, because the offers tab may not be in the tab bar yet when
        // the test begins.
        fun tab() = dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.OFFERS.id)
        assertTrue(until { tab() != null })
        tab()!!.performClick()
        assertTrue("offers: ${SignedInScreens.texts(navHost.view)}", until { "Coffee 500 g" in SignedInScreens.texts(navHost.view) })
        // The coupons page is a child fragment of the offers screen; single() fails if none or
        // more than one CouponsListFragment is attached.
        val page = navHost.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<CouponsListFragment>().single()
        // single() also fails if two rows show the same title.
        val row = rows(page.binding.recyclerView).single { "Coffee 500 g" in SignedInScreens.texts(it) }
        DataBindingUtil.getBinding<CouponItemBinding2>(row)!!.actionButton.performClick()

        assertTrue("stand-in: ${StandIn.call("GET", "promotion/v1/coupons?campaignTypes=appCoupon")}",
            until { "\"activationTime\": \"" in StandIn.call("GET", "promotion/v1/coupons?campaignTypes=appCoupon").second })
    }

    @Test
    fun theHomesVoucherBlobOpensTheWrappedVoucherAndItsActivateActivatesIt() {
        SignedInScreens.openHomeBlob(navHost, BlobType.VOUCHERS, VouchersBlobViewModel::class.java)
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.childFragmentManager.primaryNavigationFragment is VoucherDetailsFragment })
        val details = navHost.childFragmentManager.primaryNavigationFragment as VoucherDetailsFragment
        // The details load after navigation, so the voucher is waited for by its id, 501, before
        // anything is pressed.
        assertTrue("details: ${SignedInScreens.texts(details.view)}", until { details.viewModel.voucher?.id == 501L })
        println("voucher details texts: ${SignedInScreens.texts(details.view)}")

        (details.binding as StoreDetailBinding).actionButton.performClick()
        assertTrue(until { details.viewModel.isActivated() })
        assertTrue(StandIn.call("GET", "voucher/v2/voucher/available").second.contains("\"status\": \"activated\""))
    }

    @Test
    fun theHomesRewardsBlobOpensTheTicketWhereAChainAndItsCampaignAreChosen() {
        SignedInScreens.openHomeBlob(navHost, BlobType.REWARDS, RewardsBlobViewModel::class.java)
        // The screen is waited for by its destination id and only then cast to
        // TicketSelectionFragment.
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.ticketSelectionScreen })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as TicketSelectionFragment
        val binding = screen.binding as ToolbarLayoutBinding
        // Each choice waits for its title, clicks its single row, and then presses backButton once
        // it is enabled; here that press is what moves the selection from chains to campaigns.
        fun choose(title: String) {
            assertTrue("selection: ${SignedInScreens.texts(screen.view)}", until { title in SignedInScreens.texts(screen.view) })
            rows(binding.itemList).single { title in SignedInScreens.texts(it) }.performClick()
            assertTrue(until { binding.backButton.isEnabled })
            binding.backButton.performClick()
        }
        // Both chains must be listed before one is chosen.
        assertTrue(until { SignedInScreens.texts(screen.view).containsAll(listOf("Profi City", "Profi Loco")) })
        choose("Profi City")
        // After Profi City is chosen, its campaigns must be shown.
        assertTrue(until { SignedInScreens.texts(screen.view).containsAll(listOf("Chocolate box", "Flowers")) })
        choose("Flowers")

        // Selecting the campaign must end on the coupon details screen.
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.couponDetailsScreen })
        assertTrue(StandIn.call("GET", "promotion/v1/tickets").second == "[]")
        assertTrue(StandIn.call("GET", "promotion/v1/coupons?campaignTypes=gift").second.contains("\"couponId\": \"t-1-g-2\""))
    }
}
