package com.ixtafen.tallerio.overview

import android.os.Looper
import android.view.View
import app.ui.chain.BubbleListBinding
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.sun.net.httpserver.HttpExchange
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.LocalServer
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The dashboard's leaflets tab in the signed-in app: the tab opens the leaflets overview, injected
 * from the app's graph and bound by its layout's binding; its view model asks the app's catalogs
 * use case, which reads the chains' leaflet dealers from the app configuration (served here by a
 * local server, with no dealers), and the overview shows its toolbar and its empty text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LeafletsTabTest.App::class)
class LeafletsTabTest {

    class App : LocalServer.SignedInApp(LeafletsTabTest)

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun theLeafletsTabShowsTheLeafletsOverview() {
        val dashboard = startDashboard(app)
        frames()

        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.TALLERIO.id)!!.performClick()
        val screen = SignedInScreens.navHost(dashboard)
            .childFragmentManager.let { fragments ->
                val end = System.currentTimeMillis() + 10_000
                var overview: TallerioOverviewFragment? = null
                while (overview?.viewModel?.isInProgress != false && System.currentTimeMillis() < end) {
                    frames()
                    overview = fragments.primaryNavigationFragment as? TallerioOverviewFragment
                }
                overview
            }
        assertTrue("screen: $screen", screen is TallerioOverviewFragment)
        screen!!
        assertTrue(screen.binding is BubbleListBinding)
        assertFalse(screen.viewModel.isInProgress)
        assertTrue(screen.viewModel.items.isEmpty())
        val shown = SignedInScreens.texts(screen.requireView())
        println("leaflets overview texts: $shown; requests: $requests")
        assertTrue(shown.containsAll(listOf(app.getString(R.string.tab_menu_tallerio), app.getString(R.string.leaflet_overview_empty))))
        assertEquals(listOf(ProfiDashboardTab.TALLERIO), dashboard.viewModel.tabs.filter { it.isSelected }.map { it.tab })
    }

    /** The app's configuration server: no leaflet dealers, every other request is unknown. */
    companion object : LocalServer() {
        override fun answer(exchange: HttpExchange): String? {
            requests += exchange.requestURI.path
            return """{"data":{"endpoints":{}}}""".takeIf { exchange.requestURI.path.endsWith("/appconfig/v1/AppConfiguration") }
        }
    }
}
