/*
 * Runs sign-in end to end against a Python backend script started once for the class on a free
 * local port, with the auth components built through AuthModule. Tokens are kept in an in-memory
 * repository, navigation targets in opened, created auth scopes in authScopes and remote log
 * submissions in submitted. The dispatchers are the real Main, IO and Default ones, so tests wait
 * with awaitMain, which idles the Robolectric main looper until a condition holds or 15 seconds
 * pass. Before each test the device is marked online through the shadow connectivity manager. The
 * sign-in configuration comes from the server script's discovery document, wrapped as the "oidc"
 * remote-config attribute.
 */
package auth

import android.app.Application
import android.os.Looper
import app.auth.ScanResultRouter
import app.auth.redirect.AuthRedirectHandler
import app.core2.ForegroundTracker
import app.core2.UserPropertiesStore
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.dispatch.DispatcherProvider
import app.navigation3.Navigator
import app.navigation4.NavigationTarget
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import app.session.UserSession
import auth2.AuthTokenExtended
import auth2.AuthTokenRepository
import com.google.gson.Gson
import com.ixtafen.auth.data.AuthWebService
import com.ixtafen.auth.presentation.RequestNewTokenActivity
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.navigation.external.ActivityDestination
import com.ixtafen.core.services.NetworkManager
import core.serialization.CoreModule
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network2.AuthToken
import network2.ComponentsManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.login.LoginViewModel
import app.navigation2.SplashNavigator
import com.ixtafen.core.logging.RemoteLog
import org.junit.AfterClass
import org.junit.Before
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import viewmodel.AuthViewModel

/**
 * Sign-in against the backend stand-in (stubs/server/backend_stub.py, started here on a free port of
 * this machine): the web sign-in page's view model, the background request for a new token and the
 * request-new-token screen it falls back to, wired as auth.AuthModule wires them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    companion object {
        private const val CALLBACK = "app://auth/callback"
        private lateinit var server: Process
        private var port = 0
        private val base get() = "http://localhost:$port/"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Binds port 0 to get a free port and closes the socket at once, so the script can
            // listen on it.
            port = ServerSocket(0).use { it.localPort }
            server = ProcessBuilder("python3", File("stubs/server/backend_stub.py").absolutePath,
                "--host", "localhost", "--port", "$port")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            // Polls every 100 ms for up to 15 seconds until a TCP connect succeeds; on timeout the
            // last connect error is rethrown and the class fails.
            val until = System.currentTimeMillis() + 15_000
            while (true) {
                try { Socket("localhost", port).close(); break } catch (e: Exception) {
                    if (System.currentTimeMillis() > until) throw e
                    Thread.sleep(100)
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops the script after all tests in the class.
            server.destroy()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val json = CoreModule().createSerializer(emptySet())
    private val noLogging = Interceptor { it.proceed(it.request()) }
    /**
     * Any remote log written through this logger fails the test; only the login tests use the
     * recording logger below.
     */
    private val remoteLogger = RemoteLogger { error("no remote log expected") }
    private val userSession = UserSession()

    /** The "oidc" remote-config attribute: the stand-in's discovery document and this app's client. */
    private fun userProperties(authorizationEndpoint: String? = null) = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        override fun observeProperty(key: String): Observable<WebServiceConfig> = Observable.never()
        // fromCallable fetches the discovery document each time the attributes are subscribed, not
        // when the store is built.
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.fromCallable {
            val discovery = JSONObject(get(base + "idp/.well-known/openid-configuration"))
            mapOf("oidc" to mapOf(
                "configuration" to mapOf(
                    "issuer" to discovery.getString("issuer"),
                    "authorizationEndpoint" to (authorizationEndpoint ?: discovery.getString("authorization_endpoint")),
                    "tokenEndpoint" to discovery.getString("token_endpoint"),
                ),
                "client" to mapOf("clientId" to "store-app", "redirectUris" to listOf(CALLBACK)),
            ))
        }
    }

    /**
     * A plain blocking GET; the body is read fully before the response is closed.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** Stored tokens kept in memory (the app's store encrypts through the Android key store). */
    private val tokens = object : AuthTokenRepository {
        val saved = mutableListOf<AuthTokenExtended>()
        override fun findToken(audiences: Set<String>, scopes: Set<String>) =
            saved.lastOrNull { it.audiences.containsAll(audiences) && it.scopes.containsAll(scopes) }
        override fun saveToken(token: AuthTokenExtended) { saved += token }
        // Wraps the plain token with its audiences and scopes so findToken can match it later.
        override fun saveToken(audiences: Set<String>, scopes: Set<String>, token: AuthToken) =
            saveToken(AuthTokenExtended.create(token, audiences, scopes))
        override fun clearTokens() = saved.clear()
    }

    private var authScopes = 0
    private val components = object : ComponentsManager {
        override fun createAuthScope() { authScopes++ }
        override fun reset() = Unit
    }

    private val opened = mutableListOf<NavigationTarget>()
    private val navigator = object : Navigator {
        override fun navigateTo(target: NavigationTarget): Boolean { opened += target; return true }
    }

    private val dispatchers = object : DispatcherProvider {
        override fun mainDispatcher() = Dispatchers.Main
        override fun ioDispatcher() = Dispatchers.IO
        override fun defaultDispatcher() = Dispatchers.Default
    }

    /**
     * Returns the manager and the web service built over the same user properties and session, so
     * tests can use either.
     */
    private fun manager(userProperties: UserPropertiesStore = userProperties()): Pair<AuthenticationManagerImpl, AuthWebService> {
        val module = AuthModule()
        val webService = module.authWebService(ApiServiceBuilder(noLogging, Gson(), json), noLogging,
            userProperties, userSession, json, remoteLogger)
        val manager = module.authComponent(dispatchers, components, AuthRedirectHandler(webService), webService,
            tokens, navigator, userSession, ForegroundTracker(app), NetworkManager(app), remoteLogger)
        return manager to webService
    }

    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The device is on Wi-Fi with internet access. */
    @Before
    fun online() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network Wi-Fi transport with internet capability, which NetworkManager
        // reads.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Remote log entries, as the remote logger submits them (their event ids). */
    private val submitted = mutableListOf<String>()
    /**
     * Each log is a dynamic proxy: eventId joins its arguments with "/" and returns the proxy,
     * submit records the joined id, and other calls return the proxy or a fixed value.
     */
    private val recordingLogger = RemoteLogger {
        var event = ""
        java.lang.reflect.Proxy.newProxyInstance(RemoteLog::class.java.classLoader, arrayOf(RemoteLog::class.java)) { proxy, method, args ->
            when (method.name) {
                "eventId" -> { event = args.joinToString("/"); proxy }
                "submit" -> { submitted += event; Unit }
                "hasExtraProperty", "equals" -> false
                "hashCode" -> 0
                "toString" -> "RemoteLog"
                else -> proxy
            }
        } as RemoteLog
    }

    /**
     * Uses the recording logger, so a failure to build the sign-in config shows up in submitted.
     */
    private fun loginViewModel(webService: AuthWebService) = LoginViewModel(webService, NetworkManager(app),
        DialogManager(ActivityTracker(), OverlayQueue()), recordingLogger, SplashNavigator())

    /**
     * Idles the main looper every 20 ms until the condition holds, failing after 15 seconds.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) fail("timed out")
            Thread.sleep(20)
        }
    }

    @Test
    fun loginButtonFetchesTheSignInConfigAndHandsItOnToTheSplash() {
        val (_, webService) = manager()
        val viewModel = loginViewModel(webService)
        var signIn: AuthConfig? = null
        viewModel.userData = object : LoginViewModel.LoginListener {
            override fun onLoginSuccess(authConfig: AuthConfig) { signIn = authConfig }
        }
        viewModel.onActionButtonClick()
        awaitMain { signIn != null }
        // The config points at the script's authorize endpoint and carries the main token scopes
        // and the callback from the client entry.
        assertTrue(signIn!!.url.startsWith(base + "idp/connect/authorize?"))
        assertEquals(mainTokenScopes, signIn!!.scopes)
        assertEquals(CALLBACK, signIn!!.callbackUrl)
        // Progress is cleared once the config has been handed on.
        assertFalse(viewModel.isInProgress)
    }

    @Test
    fun loginThatCannotGetTheSignInConfigIsLoggedAndStopsTheProgress() {
        // No "oidc" attribute in the remote config: the sign-in config cannot be built.
        val broken = object : UserPropertiesStore by userProperties() {
            // Empty attributes: there is no "oidc" entry to build the config from.
            override fun observeAttributes(): Observable<Map<String, Any>> = Observable.just(emptyMap())
        }
        val (_, webService) = manager(broken)
        val viewModel = loginViewModel(webService)
        var signedIn = false
        viewModel.userData = object : LoginViewModel.LoginListener {
            override fun onLoginSuccess(authConfig: AuthConfig) { signedIn = true }
        }
        viewModel.onActionButtonClick()
        awaitMain { submitted.isNotEmpty() }
        // The failure is logged once under the event id auth/config/error.
        assertEquals(listOf("auth/config/error"), submitted)
        assertFalse(viewModel.isInProgress)
        assertFalse(signedIn)
    }

    @Test
    fun webSignInExchangesTheCallbackOfTheSignInPageAndSignsTheMemberIn() {
        val (manager, webService) = manager()
        // Fetches the sign-in config for the main token directly from the web service.
        val config = runBlocking { webService.getAuthConfig(null, mainTokenAudiences, mainTokenScopes) }
        val viewModel = AuthViewModel(manager, DialogManager(ActivityTracker(), OverlayQueue()), navigator,
            ScanResultRouter(), NetworkManager(app), remoteLogger)
        viewModel.setup(config)
        assertEquals(config.url, viewModel.startUrl)

        // The page (here: the stand-in's sign-in, which signs its test member in at once) sends the
        // browser to the callback URL with the code.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(config.url).build()).execute().use { it.header("Location")!! }
        // Redirects were not followed, so the Location header holds the callback URL with the
        // code.
        assertTrue(redirect.startsWith(CALLBACK))
        // The model claims the callback URL; the token exchange then runs on the real dispatchers.
        assertTrue(viewModel.shouldOverrideUrl(redirect))

        // Waits until the exchanged token is valid.
        awaitMain { manager.isTokenValid() }
        // One auth scope was created and the session holds the member signed in by the server
        // script.
        assertEquals(1, authScopes)
        assertEquals("member-1", userSession.userId)
        // The stored main token carries a refresh token.
        assertTrue(tokens.findToken(mainTokenAudiences, mainTokenScopes)!!.token.refreshToken != null)
        assertFalse(viewModel.isPageLoading)
    }

    @Test
    fun newTokenIsFetchedInTheBackgroundWhenTheSignInServerRedirectsStraightBack() {
        val (manager, _) = manager()
        // The server script redirects straight back, so the token is fetched and stored without
        // opening any screen.
        runBlocking { manager.requestNewToken(setOf("store-api"), mainTokenScopes, null) }
        assertTrue(tokens.findToken(setOf("store-api"), mainTokenScopes)!!.token.accessToken != null)
        assertTrue(opened.isEmpty())
    }

    @Test
    fun requestNewTokenScreenOpensWhenTheSignInPageWantsTheUser() {
        // A sign-in page that answers without redirecting (here: the discovery document) needs the
        // user, so the request-new-token screen opens with the sign-in config.
        val (manager, _) = manager(userProperties(authorizationEndpoint = base + "idp/.well-known/openid-configuration"))
        runBlocking { manager.requestNewToken(setOf("store-api"), mainTokenScopes, null) }
        // single() also checks that exactly one destination was opened.
        val destination = opened.single() as ActivityDestination
        assertEquals(RequestNewTokenActivity::class, destination.activityClass)
        @Suppress("DEPRECATION")
        val config = destination.args!!.getParcelable<AuthConfig>("arg.config")!!
        assertEquals(setOf("store-api"), config.audiences)
        assertEquals(CALLBACK, config.callbackUrl)
        // Nothing is stored until the user finishes on that screen.
        assertTrue(tokens.saved.isEmpty())
    }

    @Test
    fun unreachableSignInServerIsANetworkError() {
        // A port that was free and is now closed, so connecting to it is refused.
        val closed = ServerSocket(0).use { it.localPort }
        val (manager, _) = manager(userProperties(authorizationEndpoint = "http://localhost:$closed/authorize"))
        try {
            runBlocking { manager.requestNewToken(setOf("store-api"), mainTokenScopes, null) }
            fail("expected a network error")
        } catch (e: NetworkException) {
            assertTrue(opened.isEmpty())
        }
    }
}
