package app.tickets

import androidx.recyclerview.widget.RecyclerView
import app.chain.ui.ToolbarLayoutBinding
import app.rewards.RewardsServer
import blobs.viewmodels.RewardsBlobViewModel
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType

/**
 * How a member reaches the ticket selection: the signed-in start opens the dashboard on the home, whose
 * rewards blob counts the game coupon and the ticket from the rewards server; pressing it opens the offers
 * feature on the ticket selection of the ticket, which (one chain) lists the ticket's two campaigns; picking
 * one and confirming selects it on the server and opens the coupon it gave in place of the selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RewardsServer.App::class)
class TicketSelectionRouteTest {

    @Test
    fun theHomesRewardsBlobOpensTheTicketSelectionAndTheChosenCampaignsCoupon() {
        val dashboard = startDashboard()
        val navHost = SignedInScreens.navHost(dashboard)
        SignedInScreens.openHomeBlob(navHost, BlobType.REWARDS, RewardsBlobViewModel::class.java) { RewardsServer.requests }
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.ticketSelectionScreen })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as TicketSelectionFragment
        assertTrue("selection: ${SignedInScreens.texts(screen.view)} ${RewardsServer.requests}",
            until { SignedInScreens.texts(screen.view).containsAll(listOf("Cake", "Pie")) })
        println("ticket selection texts: ${SignedInScreens.texts(screen.view)}")
        assertTrue(SignedInScreens.texts(screen.view).contains("Choose the reward you want for your ticket."))
        val binding = screen.binding as ToolbarLayoutBinding
        assertEquals(false, binding.backButton.isEnabled)

        val list: RecyclerView = binding.itemList
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Pie" in SignedInScreens.texts(it) }.performClick()
        assertTrue(until { binding.backButton.isEnabled })
        binding.backButton.performClick()
        assertTrue("after confirm: ${navHost.navController.currentDestination} ${RewardsServer.requests}",
            until { navHost.navController.currentDestination?.id == R.id.couponDetailsScreen })
        assertTrue(RewardsServer.requests.contains("POST /v1/tickets/t1/select"))
        assertTrue(navHost.navController.previousBackStackEntry?.destination?.id != R.id.ticketSelectionScreen)
    }
}
