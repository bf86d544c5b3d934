package com.ixtafen.tallerio.overview

import android.os.Looper
import android.view.View
import app.tallerio.ChainGroup
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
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
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The leaflets tab against the backend stand-in, from the launcher: the chains' leaflet dealers come
 * from the stand-in's configuration, the catalogs from the leaflet service at the configuration's
 * "leaflets" endpoint (the stand-in's), grouped under their chains in the overview (no empty text).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class LeafletsStandInTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    @Test
    fun theLeafletsTabShowsTheStandInsLeaflets() {
        val dashboard = startDashboard(app)
        // Advances the main looper's clock by 2 s in 50 ms steps, so startup work posted by the
        // dashboard runs before the tab is tapped.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.TALLERIO.id)!!.performClick()
        val fragments = SignedInScreens.navHost(dashboard).childFragmentManager
        // Reads the primary fragment anew on every call; as? gives null while it is not yet the
        // overview.
        val screen = { fragments.primaryNavigationFragment as? TallerioOverviewFragment }
        assertTrue("leaflets: ${screen()?.viewModel?.items}", SignedInScreens.until {
            // Each poll moves the looper 500 ms on, letting posted results reach the view model.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            screen()?.viewModel?.items?.isNotEmpty() == true
        })
        val groups = screen()!!.viewModel.items.filterIsInstance<ChainGroup>()
        // Items other than ChainGroup were dropped; the expected pairs fix the group order, Profi
        // City before Profi Loco, each with one catalog id.
        assertEquals(listOf("Profi City" to listOf("cat-1"), "Profi Loco" to listOf("cat-2")),
            groups.map { g -> g.getChain().name to g.getItems().map { it.getItem().id } })
        assertFalse(SignedInScreens.texts(screen()!!.requireView()).contains(app.getString(R.string.leaflet_overview_empty)))
    }
}
