package com.ixtafen.storefinder.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.storefinder.StoreFinderMapViewModel
import app.stores.binding.ShoppingListsOverviewBinding
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.storefinder.map.StoreFinderMapFragment
import com.ixtafen.storefinder.map.StoreFinderServer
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
import ro.quarevio.store.dashboard.ProfiDashboardTab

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

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun aStoreOnTheMapOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        until { navHost.childFragmentManager.primaryNavigationFragment != null }
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        val root = dashboard.window.decorView
        fun layout() {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        assertTrue(until { layout(); find(root, app.getString(R.string.more_menu_item_find_store)) != null })
        var item: View = find(root, app.getString(R.string.more_menu_item_find_store))!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.storeFinderMap })
        val map = navHost.childFragmentManager.primaryNavigationFragment as StoreFinderMapFragment
        val mapViewModel = map.viewModel as StoreFinderMapViewModel

        // The map's camera settles (its listener's callback): the stores near it are read.
        map.onMapLongPress(45.75, 21.22, 5000)
        assertTrue("${StoreFinderServer.requests}", until { mapViewModel.getStoresById().containsKey("s1") })
        mapViewModel.onStoreClicked("s1")

        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.storeDetailsScreen })
        val details = navHost.childFragmentManager.primaryNavigationFragment as StoreDetailsFragment
        assertTrue(until { layout(); find(root, "Profi Nord") != null })
        assertTrue(find(root, "Strada Mare 5\n300001 Timisoara") != null)
        val binding = details.binding as ShoppingListsOverviewBinding
        assertEquals(View.VISIBLE, binding.shareButton.visibility)
        assertEquals(View.GONE, binding.addButton.visibility)
        assertEquals(View.GONE, binding.listsRecycler.visibility)
        assertTrue(StoreFinderServer.requests.contains("GET /v1.1/stores/s1"))

        binding.toolbar.onCloseAction!!.invoke()
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.storeFinderMap })
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
