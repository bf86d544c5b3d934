package ro.quarevio.store.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.newsfeed4.HomeViewModel
import app.resources2.SystemBlob
import app.ui.blobs.SnapBlobsBinding
import com.ixtafen.dashboard.base.tabbar.TabbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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

    private fun awaitSignedIn() {
        val until = System.currentTimeMillis() + 15_000
        while (!app.authenticationManager.isTokenValid()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) fail("not signed in")
            Thread.sleep(20)
        }
        idle()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun theDashboardOpensOnTheHomeTabWithTheHomeScreen() {
        awaitSignedIn()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, opened.component!!.className)

        // With no server to load the bonus from, the home shows its loading bubbles, whose animation
        // restarts itself for as long as they are shown: frames run for two seconds, not until idle.
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, opened).setup().get()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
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
        val shown = texts(home.requireView())
        println("home blobs: ${blobs.map { (it as? SystemBlob)?.type }}; blob views: ${blobLayout.childCount}; texts: $shown")
        assertTrue(blobs.isNotEmpty())
        assertEquals(blobs.size, blobLayout.childCount)
        assertTrue(shown.contains(app.getString(R.string.home_news_feed_title)))

        val tabbar = dashboard.findViewById<TabbarView>(R.id.tabbar)!!
        assertEquals(listOf(ProfiDashboardTab.HOME), dashboard.viewModel.tabs.filter { it.isSelected }.map { it.tab })
        assertTrue(tabbar.findViewById<View>(ProfiDashboardTab.HOME.id)!!.isSelected)
    }
}
