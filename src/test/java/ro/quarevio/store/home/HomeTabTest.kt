package ro.quarevio.store.home

import android.os.Looper
import android.view.View
import app.newsfeed4.HomeViewModel
import app.resources2.SystemBlob
import app.ui.blobs.SnapBlobsBinding
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The home tab in the signed-in app: the launcher's splash routes the member to the dashboard,
 * whose graph starts in the home tab; the home screen is injected from the app's graph (its view
 * model with the blob view models, the stamp cards among them) and bound by its layout's binding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class HomeTabTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theDashboardOpensOnTheHomeTabWithTheHomeScreen() {
        // With no server to load the bonus from, the home shows its loading bubbles, whose animation
        // restarts itself for as long as they are shown: frames run for two seconds, not until idle.
        val dashboard = startDashboard(app)
        assertEquals(DashboardActivity::class.java.name, dashboard.intent.component!!.className)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        val navHost = SignedInScreens.navHost(dashboard)
        assertEquals(R.id.homeScreen, navHost.navController.currentDestination?.id)
        val home = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: $home", home is HomeFragment)
        home as HomeFragment
        assertTrue(home.binding is SnapBlobsBinding)
        assertTrue(home.viewModel is HomeViewModel)

        // The blobs that show without the member's data (offers, receipts) are laid out as blob views;
        // the news feed's header is below them.
        val blobs = home.viewModel.blobs
        val blobLayout = home.binding.blobLayout
        val shown = SignedInScreens.texts(home.requireView())
        println("home blobs: ${blobs.map { (it as? SystemBlob)?.type }}; blob views: ${blobLayout.childCount}; texts: $shown")
        assertTrue(blobs.isNotEmpty())
        assertEquals(blobs.size, blobLayout.childCount)
        assertTrue(shown.contains(app.getString(R.string.home_news_feed_title)))

        val tabbar = dashboard.findViewById<TabbarView>(R.id.tabbar)!!
        assertEquals(listOf(ProfiDashboardTab.HOME), dashboard.viewModel.tabs.filter { it.isSelected }.map { it.tab })
        assertTrue(tabbar.findViewById<View>(ProfiDashboardTab.HOME.id)!!.isSelected)
    }
}
