package com.ixtafen.tallerio.details

import android.os.Looper
import android.view.View
import app.nav.transitions.CatalogNavViewModel
import app.tallerio.TallerioOverviewViewModel
import app.ui.chain.FrameToolbarActionsBinding
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.tallerio.overview.LeafletsTabTest
import com.ixtafen.tallerio.overview.TallerioOverviewFragment
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * A leaflet in the signed-in app: from the leaflets tab, the overview's navigator (a leaflet's tap)
 * opens the leaflet details, injected from the app's graph and bound by its layout's binding; on a
 * connected device the screen puts the catalog viewer (the SDK's stand-in) for that catalog into
 * its frame and listens to its pages; the toolbar's close action goes back to the overview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LeafletsTabTest.App::class)
class LeafletDetailsScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun aLeafletOpensInTheCatalogViewerAndClosesBackToTheOverview() {
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        frames()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.TALLERIO.id)!!.performClick()
        frames()
        val navHost = SignedInScreens.navHost(dashboard)
        val overview = navHost.childFragmentManager.primaryNavigationFragment as TallerioOverviewFragment

        // A leaflet's tap: the overview's navigator is asked for the catalog.
        val navigator = TallerioOverviewViewModel::class.java.getDeclaredField("navigator")
            .apply { isAccessible = true }.get(overview.viewModel) as CatalogNavViewModel
        navigator.navigateToCatalog("cat1")
        frames()

        assertEquals(R.id.leafletDetailsScreen, navHost.navController.currentDestination?.id)
        val details = navHost.childFragmentManager.primaryNavigationFragment as LeafletDetailsFragment
        assertTrue(details.binding is FrameToolbarActionsBinding)
        val viewer = details.childFragmentManager.findFragmentByTag("publication-fragment") as PagedPublicationFragment
        assertEquals("cat1", viewer.catalogId)
        assertEquals(R.id.leaflet_details_content, (viewer.requireView().parent as View).id)
        assertNotNull(viewer.pageListener)

        details.binding.toolbar.onCloseAction!!.invoke()
        frames()
        assertEquals(R.id.tallerioOverviewScreen, navHost.navController.currentDestination?.id)
    }
}
