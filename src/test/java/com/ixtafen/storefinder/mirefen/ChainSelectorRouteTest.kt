/*
 * Drives the map opened by openMap into the chain selector and back, against StoreFinderServer's
 * chains c1 and c2. Rows are found by their name text; checkOf reads the row's check view beside
 * that text, and clickable climbs to the view that takes the click. The run ends by reading the
 * excluded chain ids that the done button stored.
 */
package com.ixtafen.storefinder.mirefen

import android.view.View
import android.view.ViewGroup
import app.stores.binding.ShoppingListScreenBinding
import app.stores.binding.ToolbarBaseBinding
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.find
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.layout
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.openMap
import com.ixtafen.storefinder.map.StoreFinderServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.StoreFinderPreferences
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R

/**
 * The store finder map's chain filter: the button opens the chain selector (injected from the app's
 * graph, bound by ShoppingListScreenBindingImpl and its rows) with the stores server's chains, all
 * selected; deselecting one and pressing done goes back to the map, whose filter then excludes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoreFinderServer.App::class)
class ChainSelectorRouteTest {

    @Test
    fun theMapsChainFilterOpensTheChainSelectorAndItsChoiceFiltersTheMap() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        openMap(app, dashboard)
        val root = dashboard.window.decorView
        // executePendingBindings flushes the map's pending data binding, so the primary button
        // (the chain filter) has its bound state before it is clicked.
        val map = navHost.childFragmentManager.primaryNavigationFragment as com.ixtafen.storefinder.map.StoreFinderMapFragment
        (map.binding as ToolbarBaseBinding).apply { executePendingBindings() }.primaryButton.performClick()

        // until polls the condition; on failure the message shows where navigation stopped.
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.mireFenScreen })
        val selector = navHost.childFragmentManager.primaryNavigationFragment as MireFenFragment
        // Both chains of the server are listed, each selected (no filter saved yet).
        assertTrue(until { layout(root); find(root, "Profi") != null && find(root, "Profi City") != null })
        assertTrue(checkOf(find(root, "Profi")!!).isSelected && checkOf(find(root, "Profi City")!!).isSelected)
        clickable(find(root, "Profi City")!!).performClick()
        // Each poll lays the window out again, so the row's check reflects the new selection.
        assertTrue(until { layout(root); !checkOf(find(root, "Profi City")!!).isSelected })
        (selector.binding as ShoppingListScreenBinding).addListButton.performClick()

        assertTrue(until { navHost.navController.currentDestination?.id == R.id.storeFinderMap })
        // Profi City is chain c2 on StoreFinderServer, so its id alone is excluded.
        assertEquals(setOf("c2"), StoreFinderPreferences(app).getExcludedChainIds())
    }

    /**
     * Climbs parent by parent; it throws if it passes the window's root without meeting a
     * clickable view.
     */
    private fun clickable(view: View): View = if (view.isClickable) view else clickable(view.parent as View)

    /**
     * The check view is looked up among the descendants of the name text's parent; the !! fails if
     * that row has none.
     */
    private fun checkOf(name: View): View = (name.parent as ViewGroup).findViewById<View>(R.id.chain_selector_item_check)!!
}
