package com.ixtafen.games

import android.webkit.WebView
import app.di.games.GamesViewModel
import blobs.viewmodels.GamesBlobViewModel
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType

/**
 * A game as a signed-in member reaches it: the home shows the games blob while the games service
 * has a current game, and the blob opens the games graph on the game's web page (injected from the
 * app's graph), which starts the game on the service and loads the game's page, titled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GameServer.App::class)
class GameRouteTest {

    @Test
    fun theHomesGamesBlobOpensTheGamesPage() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        SignedInScreens.openHomeBlob(navHost, BlobType.GAMES, GamesBlobViewModel::class.java) { GameServer.requests }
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
