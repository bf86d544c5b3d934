package com.ixtafen.storefinder.standin

import android.view.View
import android.view.ViewGroup
import app.di.platform.HuaweiMapProvider
import app.storefinder.StoreFinderMapViewModel
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.storefinder.StoreFinderType
import com.ixtafen.storefinder.map.StoreFinderMapFragment
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.find
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.layout
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.openMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ui.widgets2.WizardDialog

/**
 * The stores against the stand-in: the store finder shows the stand-in's stores and a store's details, and a
 * store pin's info window is shown again once its chain logo has loaded;
 * the home's preferred store prompt opens the finder for choosing, and the store chosen there is the
 * member's preferred store on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class StoresStandInTest {
    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun log() = java.io.File("target/stand-in.log").readLines().takeLast(30).joinToString("\n")

    /**
     * The map's camera settles near [lat], [lng] (its listener's callback): the stores near it are read and
     * their markers made (the pins' bitmap factory, which a loaded Google map sets up, wraps the bitmaps here).
     */
    private fun storesNear(map: StoreFinderMapFragment, lat: Double, lng: Double, id: String): StoreFinderMapViewModel {
        BitmapDescriptorFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(zzi::class.java)) { _, _, args ->
            ObjectWrapper.wrap<Any>(args!![0]) } as zzi)
        val viewModel = map.viewModel as StoreFinderMapViewModel
        map.onMapLongPress(lat, lng, 5000)
        assertTrue(log(), until { viewModel.getStoresById().containsKey(id) })
        return viewModel
    }

    @Test
    fun theFindersStoresAndAStoresDetailsComeFromTheStandIn() {
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        openMap(app, dashboard)
        val map = navHost.childFragmentManager.primaryNavigationFragment as StoreFinderMapFragment
        val viewModel = storesNear(map, 45.75, 21.22, "s-2")
        assertEquals(setOf("s-2"), viewModel.getStoresById().keys)
        viewModel.onStoreClicked("s-2")

        assertTrue(until { navHost.navController.currentDestination?.id == R.id.storeDetailsScreen })
        val root = dashboard.window.decorView
        assertTrue(SignedInScreens.texts(root).toString(), until { layout(root); find(root, "Profi Loco Timisoara") != null })
        assertTrue(find(root, "Bulevardul Revolutiei 5\n300024 Timisoara") != null)
    }

    /**
     * A store's pin is tapped on a loaded map (the Huawei map provider over a stand-in map): its info
     * window opens with the store, and once the chain logo load has finished the window is shown again
     * with it; the pin stays on the map.
     */
    @Test
    fun aStoresInfoWindowIsShownAgainOnceItsLogoLoadFinishes() {
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        openMap(app, dashboard)
        val map = navHost.childFragmentManager.primaryNavigationFragment as StoreFinderMapFragment
        val calls = mutableListOf<String>()
        val pins = mutableListOf<Marker>()
        var adapter: HuaweiMap.InfoWindowAdapter? = null
        val huaweiMap = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HuaweiMap::class.java)) { _, method, args ->
            when (method.name) {
                "addMarker" -> (Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Marker::class.java)) { pin, pinMethod, pinArgs ->
                    when (pinMethod.name) {
                        "getId" -> "m${pins.indexOf(pin)}"
                        "hashCode" -> System.identityHashCode(pin)
                        "equals" -> pin === pinArgs!![0]
                        "toString" -> "pin"
                        "isVisible" -> true
                        else -> { calls += pinMethod.name; null }
                    }
                } as Marker).also { pins += it }
                "setInfoWindowAdapter" -> { adapter = args!![0] as HuaweiMap.InfoWindowAdapter; null }
                "isMyLocationEnabled" -> false
                else -> null
            }
        } as HuaweiMap
        val provider = HuaweiMapProvider(app)
        provider.setInfoWindowAdapter(map.StoreMarkerInfoView(map.requireContext()))
        provider.onMapReady(huaweiMap)
        map.mapProvider = provider

        storesNear(map, 45.75, 21.22, "s-2")
        assertTrue(until { pins.isNotEmpty() })
        val window = adapter!!.getInfoWindow(pins.single())!!
        // Shown on the screen, the window's logo view gets its size and the logo load goes on.
        (dashboard.window.decorView as ViewGroup).addView(window)
        assertTrue(find(window, "Profi Loco Timisoara") != null)
        // The load ends on Picasso's own threads, so each check also gives them a little real time.
        assertTrue("pin calls: $calls", until { Thread.sleep(50); "showInfoWindow" in calls || "remove" in calls })
        assertTrue("pin calls: $calls", "showInfoWindow" in calls)
        assertFalse("pin calls: $calls", "remove" in calls)
    }

    @Test
    fun theStoreChosenFromTheHomesPromptIsTheMembersPreferredStore() {
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        fun prompt() = dashboard.supportFragmentManager.fragments.filterIsInstance<WizardDialog>().firstOrNull()
        assertTrue("no prompt: ${log()}", until { prompt()?.view != null })
        var button: View = find(prompt()!!.requireView(), app.getString(R.string.store_selector_prompt_primary_button_text))!!
        while (!button.isClickable) button = button.parent as View
        button.performClick()

        assertTrue(until { navHost.navController.currentDestination?.id == R.id.storeFinderMap })
        val map = navHost.childFragmentManager.primaryNavigationFragment as StoreFinderMapFragment
        val viewModel = storesNear(map, 44.43, 26.09, "s-1")
        assertEquals(StoreFinderType.SELECTION, viewModel.finderType)
        viewModel.onStoreClicked("s-1")
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        layout(dialog)
        var confirm: View = find(dialog, app.getString(R.string.store_finder_store_confirm))!!
        while (!confirm.isClickable) confirm = confirm.parent as View
        confirm.performClick()

        assertTrue(log(), until { StandIn.call("GET", "member/v1/members").second.contains("\"s-1\"") })
        assertEquals(R.id.homeScreen, navHost.navController.currentDestination?.id)
        // The stand-in answers the update with 204 and no body, which the app's call takes as done.
        val error = app.getString(R.string.error_generic_action_title)
        assertFalse(until { ShadowDialog.getShownDialogs().any { it.isShowing && find(it.window!!.decorView, error) != null } })
    }
}
