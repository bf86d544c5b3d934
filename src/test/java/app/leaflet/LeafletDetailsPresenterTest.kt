/*
 * Checks LeafletDetailsPresenter with a NetworkManager whose answer is steered through
 * Robolectric's shadow connectivity, the DialogManager from DialogScreen, and a
 * CatalogNavViewModel whose back action is counted. CoreComponent is initialised with a proxy that
 * only answers getStringResources, so any other lookup during the test throws and names the
 * method.
 */
package app.leaflet

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.gifts.DialogScreen
import app.nav.transitions.CatalogNavViewModel
import app.ui.text.Strings
import com.ixtafen.core.services.NetworkManager
import core.serialization.CoreComponent
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The leaflet details' presenter: on activation with a connection the screen is asked to show the
 * catalog; without one the network error shows and, once dismissed, the screen is left; the page
 * indicator reads "page / pages".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeafletDetailsPresenterTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun connected(internet: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replaces the active network's capabilities with a Wi-Fi transport, adding the INTERNET
        // capability only when asked; the test's second half expects the presenter to treat its
        // absence as no connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            if (internet) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @Test
    fun activationShowsTheCatalogOnlyWhenConnected() {
        val screen = DialogScreen()
        CoreComponent.init(java.lang.reflect.Proxy.newProxyInstance(CoreComponent::class.java.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
            if (method.name == "getStringResources") Strings(app) else throw UnsupportedOperationException(method.name)
        } as CoreComponent)
        var pops = 0
        // init's first callback counts back steps and returns true; the others do nothing, return
        // null or return an Observable that never emits.
        val navigator = CatalogNavViewModel().apply { init({ pops++; true }, { _, _ -> }, { null }, { Observable.never() }) }
        var shown = 0
        val presenter = LeafletDetailsPresenter(screen.dialogs, navigator, NetworkManager(app)).apply {
            // shown counts calls to the listener's onBackStackPop; the test expects one after the
            // connected activation and no more afterwards.
            userData = object : LeafletDetailsPresenter.NavigationListener { override fun onBackStackPop() { shown++ } }
        }

        connected(internet = true)
        presenter.activate()
        assertEquals(1, shown)
        presenter.updatePageIndicator(3, 12)
        assertEquals("3 / 12", presenter.pageIndicatorInfo)
        // The offline pass below reuses the same presenter after deactivate.
        presenter.deactivate()

        connected(internet = false)
        presenter.activate()
        // Idles the main looper so the error dialog is on screen before the checks.
        screen.idle()
        assertEquals(1, shown)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        screen.idle()
        // Dismissing the error dialog, without pressing a button, is enough for the presenter to
        // go back once through the navigator.
        assertEquals(1, pops)
    }
}
