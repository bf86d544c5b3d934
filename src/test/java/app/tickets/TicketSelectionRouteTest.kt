package app.tickets

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.chain.ui.ToolbarLayoutBinding
import app.resources2.SystemBlob
import app.rewards.RewardsServer
import blobs.viewmodels.RewardsBlobViewModel
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.home.HomeFragment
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

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun theHomesRewardsBlobOpensTheTicketSelectionAndTheChosenCampaignsCoupon() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        fun rewardsBlob() = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == BlobType.REWARDS }
        assertTrue("rewards blob: ${home.viewModel.blobs} ${RewardsServer.requests}", until { rewardsBlob() != null })

        home.viewModel.getBlobViewModels().filterIsInstance<RewardsBlobViewModel>().single()
            .transitionForBlob(rewardsBlob()!!, SlideTransitionSettings())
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
