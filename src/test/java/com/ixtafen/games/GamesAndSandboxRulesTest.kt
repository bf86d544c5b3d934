/*
 * Builds a GamesViewModel by hand from stubs that record what the page hands to the app, and
 * switches connectivity through Robolectric's network shadows. The callback test toggles `online`
 * between checks, and the sandbox test drives SandboxPreferences on an unconfined dispatcher. The
 * stubs write "won <reward> <ticket>", "lost" and "back" into `calls` in the order they happen,
 * and the assertions compare that order.
 */
package com.ixtafen.games

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.di.games.GamesViewModel
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.dispatch.DispatcherProvider
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.sandbox2.SandboxPreferences
import app.ui.text.Strings
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import core.serialization.CoreComponent
import game.GameRepository
import game.GameResultParser
import game.GameTitleUseCase
import holder.RewardCouponGateway
import holder.RewardCouponScreen
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The rules the game page and the developer settings rest on: which game callback addresses end
 * the game and how (won: the reward goes to the app; lost: the app dismisses the game; offline: the
 * error and back, nothing handed to the app; other pages load), and the sandbox server choice
 * (an empty choice is the default server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesAndSandboxRulesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The order of entries is asserted, so it shows which callback acted and when.
     */
    private val calls = mutableListOf<String>()

    /**
     * Methods that return the proxied interface return the proxy itself, so fluent chains work.
     * All other calls are answered by `answer` from the method name alone, with the arguments
     * ignored.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, _ ->
            if (method.returnType == type) self else answer(method.name)
        })

    /**
     * Replaces the active network's capabilities. With `connected` false the set exists but lacks
     * INTERNET, which counts as offline.
     */
    private fun online(connected: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun gamePage(): GamesViewModel {
        // isAvailable is false. Redeem records its two ids and returns an already empty
        // Disposable.
        val gateway = object : RewardCouponGateway {
            override fun isAvailable() = false
            override fun redeem(rewardId: String, ticketId: String): Disposable = Disposables.empty().also { calls += "won $rewardId $ticketId" }
            // "lost" shows that the app dismissed the game.
            override fun dismiss() { calls += "lost" }
            override fun observeRedemption(): Completable = Completable.complete()
        }
        val navigator = RewardCouponScreen().apply {
            // The first callback records "back" and returns true, so going back counts as handled.
            init({ calls += "back"; true }, { _, _ -> }, { null }, { Observable.never() })
        }
        // The auth state never emits, so tracking sees no sign-in change.
        val auth = proxy(AuthenticationManager::class.java) { Observable.never<Boolean>() }
        val remoteLogger = RemoteLogger { proxy(RemoteLog::class.java) { null } }
        val repository = object : GameRepository {
            override suspend fun getCurrentGameId(): Long? = 7
            override suspend fun getGameUrl(gameId: Long) = "https://game.example/$gameId"
        }
        // gameId is set before activate(), so activation loads the URL for game 7.
        return GamesViewModel(
            GameTitleUseCase(repository), GameResultParser(), navigator, gateway, NetworkManager(app),
            TrackingManager(object : TrackingFilter {}, emptySet(), auth, app),
            DialogManager(ActivityTracker(), OverlayQueue()), Strings(app), remoteLogger,
        ).apply { gameId = 7; activate() }
    }

    @Test
    fun gameCallbacksEndTheGameOnlyWhileOnline() {
        online(true)
        val page = gamePage()
        // Idling runs the work activate() posted, which fills startUrl.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://game.example/7", page.startUrl)

        // true means the page's navigation is consumed. isWin=true with r1 and t1 reaches
        // redeem("r1", "t1").
        assertTrue(page.shouldOverrideUrl("exampleapp://game-finished?isWin=true&rewardId=r1&ticketId=t1"))
        // isWin=false without ids goes to dismiss.
        assertTrue(page.shouldOverrideUrl("exampleapp://game-finished?isWin=false"))
        // An ordinary page returns false, so the WebView loads it, and `calls` is unchanged.
        assertFalse(page.shouldOverrideUrl("https://game.example/7/level2"))
        assertEquals(listOf("won r1 t1", "lost"), calls)

        online(false)
        // The error dialog's texts come from the core component (the app's graph sets it at start).
        CoreComponent.init(proxy(CoreComponent::class.java) { if (it == "getStringResources") Strings(app) else null })
        // Offline, the callback is still consumed but nothing is redeemed. Once the main looper
        // has run, only "back" is added.
        assertTrue(page.shouldOverrideUrl("exampleapp://game-finished?isWin=true&rewardId=r2&ticketId=t2"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("won r1 t1", "lost", "back"), calls)
    }

    @Test
    fun emptyServerChoiceIsTheDefaultServer() {
        // Each dispatcher is Unconfined, so the preference work runs in the calling thread before
        // each assertion.
        val dispatchers = proxy(DispatcherProvider::class.java) { kotlinx.coroutines.Dispatchers.Unconfined }
        val preferences = SandboxPreferences(app, dispatchers).apply { defaultOption = "https://api.store.example/" }
        // An empty string counts as no choice, so the default below is returned.
        preferences.setSelectedOption("")
        assertEquals("https://api.store.example/", preferences.getSelectedOptionOrDefault())
        // A non-empty choice is returned as it stands.
        preferences.setSelectedOption("http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/", preferences.getSelectedOptionOrDefault())
    }
}
