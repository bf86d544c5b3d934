package com.ixtafen.games

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.di.games.GamesViewModel
import app.resources2.SystemBlob
import blobs.viewmodels.GamesBlobViewModel
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import java.time.Duration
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.home.HomeFragment
import ro.quarevio.store.home.blobs.BlobType

/**
 * A game as a signed-in member reaches it: the home shows the games blob while the games service
 * has a current game, and the blob opens the games graph on the game's web page (injected from the
 * app's graph), which starts the game on the service and loads the game's page, titled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GameServer.App::class)
class GameRouteTest {

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun theHomesGamesBlobOpensTheGamesPage() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        fun gamesBlob() = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == BlobType.GAMES }
        assertTrue("games blob: ${home.viewModel.blobs} ${GameServer.requests}", until { gamesBlob() != null })

        home.viewModel.getBlobViewModels().filterIsInstance<GamesBlobViewModel>().single()
            .transitionForBlob(gamesBlob()!!, SlideTransitionSettings())
        assertTrue("screen: ${navHost.childFragmentManager.primaryNavigationFragment}",
            until { navHost.childFragmentManager.primaryNavigationFragment is GamesFragment })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as GamesFragment
        val webView = screen.requireView().findViewById<WebView>(R.id.web_view)!!
        val page = GameServer.url + "play/7"
        assertTrue("loaded: ${shadowOf(webView).lastLoadedUrl} ${GameServer.requests}",
            until { screen.binding.executePendingBindings(); shadowOf(webView).lastLoadedUrl == page })
        assertEquals(7L, (screen.viewModel as GamesViewModel).gameId)
        assertEquals(app.getString(R.string.games_title), screen.viewModel.customTitle)
    }
}
