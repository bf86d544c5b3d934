package com.ixtafen.storefinder.map

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtafen.dashboard.base.tabbar.TabbarView
import app.storefinder.StoreFinderMapViewModel
import app.stores.binding.ToolbarBaseBinding
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.storefinder.StoreFinderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * How a member finds a store: the more menu's find store item reads the chains from the stores server
 * and opens the store finder's graph on its map screen (injected from the app's graph, bound by
 * BannerLayoutBinding) for those chains, with the chain filter button shown for more than one chain.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoreFinderServer.App::class)
class StoreFinderRouteTest {

    @Test
    fun theMoreMenusFindStoreItemOpensTheStoreFinderMap() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        openMap(app, dashboard)
        val screen = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: $screen", screen is StoreFinderMapFragment)
        screen as StoreFinderMapFragment
        val viewModel = screen.viewModel as StoreFinderMapViewModel
        assertEquals(listOf("c1", "c2"), viewModel.availableChainIds.toList())
        assertEquals(StoreFinderType.DETAIL, viewModel.finderType)
        val binding = screen.binding as ToolbarBaseBinding
        binding.executePendingBindings()
        // Two chains: the chain filter button shows; the map is not zoomed out, so no zoom-in button.
        assertEquals(View.VISIBLE, binding.primaryButton.visibility)
        assertEquals(View.GONE, binding.secondaryButton.visibility)
        assertEquals(app.getString(R.string.store_finder_chains_title), binding.primaryButton.text.toString())
    }

    internal companion object {
        /** Lays out the window's [root] at 1080 x 1920, so that its rows are there to find by their text. */
        fun layout(root: View) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }

        fun find(view: View, text: String): View? = when {
            view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /** The [dashboard]'s more tab, whose find store item opens the store finder's map. */
        fun openMap(app: ProfiApp, dashboard: DashboardActivity) {
            val navHost = SignedInScreens.navHost(dashboard)
            until { navHost.childFragmentManager.primaryNavigationFragment != null }
            dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
            val root = dashboard.window.decorView
            assertTrue(until { layout(root); find(root, app.getString(R.string.more_menu_item_find_store)) != null })
            var item: View = find(root, app.getString(R.string.more_menu_item_find_store))!!
            while (!item.isClickable) item = item.parent as View
            item.performClick()
            assertTrue("destination: ${navHost.navController.currentDestination} ${StoreFinderServer.requests}",
                until { navHost.navController.currentDestination?.id == R.id.storeFinderMap })
        }
    }
}
