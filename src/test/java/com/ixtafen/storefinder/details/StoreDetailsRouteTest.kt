package com.ixtafen.storefinder.details

import android.view.View
import app.storefinder.StoreFinderMapViewModel
import app.stores.binding.ShoppingListsOverviewBinding
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.storefinder.map.StoreFinderMapFragment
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
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R

/**
 * A store on the store finder map opens its details: the map (opened from the more menu's find store
 * item) reads the stores near its camera from the stores server; a store's marker (the Google map does
 * not load under Robolectric, so the view model gets the marker's store id as the fragment's marker
 * callback hands it on) opens the store details screen (injected from the app's graph, bound by the
 * store finder module's mapper), which reads the store by its id and shows its name and address; its
 * close action goes back to the map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoreFinderServer.App::class)
class StoreDetailsRouteTest {

    @Test
    fun aStoreOnTheMapOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        openMap(app, dashboard)
        val root = dashboard.window.decorView
        val map = navHost.childFragmentManager.primaryNavigationFragment as StoreFinderMapFragment
        val mapViewModel = map.viewModel as StoreFinderMapViewModel

        // The map's camera settles (its listener's callback): the stores near it are read.
        map.onMapLongPress(45.75, 21.22, 5000)
        assertTrue("${StoreFinderServer.requests}", until { mapViewModel.getStoresById().containsKey("s1") })
        mapViewModel.onStoreClicked("s1")

        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.storeDetailsScreen })
        val details = navHost.childFragmentManager.primaryNavigationFragment as StoreDetailsFragment
        assertTrue(until { layout(root); find(root, "Profi Nord") != null })
        assertTrue(find(root, "Strada Mare 5\n300001 Timisoara") != null)
        val binding = details.binding as ShoppingListsOverviewBinding
        assertEquals(View.VISIBLE, binding.shareButton.visibility)
        assertEquals(View.GONE, binding.addButton.visibility)
        assertEquals(View.GONE, binding.listsRecycler.visibility)
        assertTrue(StoreFinderServer.requests.contains("GET /v1.1/stores/s1"))

        binding.toolbar.onCloseAction!!.invoke()
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.storeFinderMap })
    }
}
