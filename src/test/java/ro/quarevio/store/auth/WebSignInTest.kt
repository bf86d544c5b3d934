package ro.quarevio.store.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di.ComponentHolder
import auth.AuthenticationManagerImpl
import auth.mainTokenAudiences
import auth.mainTokenScopes
import com.ixtafen.auth.presentation.AuthFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.until
import kotlinx.coroutines.runBlocking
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
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.DashboardActivity

/**
 * Sign-in against the backend stand-in (its configuration's "oidc" attribute): from the launcher's login
 * screen, Sign in opens the web sign-in page; the web view's part done as a browser does it, the stand-in's
 * redirect to the callback with the code goes to the app's own web view client, the app exchanges the code
 * at the stand-in and the dashboard opens signed in. And a token refresh at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WebSignInTest {

    /** The app pointed at the stand-in through its own server setting, nobody signed in. */
    class SignedOutApp : HostProfiApp() {
        override fun onCreate() {
            ComponentHolder::class.java.getDeclaredField("sComponent").apply { isAccessible = true }.set(null, null)
            getSharedPreferences("preferences.sandbox", MODE_PRIVATE).edit().putString("config_selected_option", StandIn.url).commit()
            super.onCreate()
        }
    }

    private fun accessToken(app: ProfiApp) =
        runBlocking { app.authenticationManager.fetchAccessToken(mainTokenAudiences, mainTokenScopes) }.removePrefix("Bearer ")

    @Test
    @Config(application = SignedOutApp::class)
    fun theLoginScreensWebSignInExchangesTheCodeAtTheStandInAndOpensTheDashboard() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(splash).asSubclass(Activity::class.java), launcher.setClassName(app, splash))
            .setup().get() as FragmentActivity
        val screens = SignedInScreens.navHost(activity).childFragmentManager
        assertTrue(until { screens.primaryNavigationFragment is LoginFragment })
        activity.findViewById<View>(R.id.login_button)!!.performClick()
        assertTrue(until { screens.primaryNavigationFragment is AuthFragment })
        val webView = (screens.primaryNavigationFragment as AuthFragment).binding.toolbarCard.webView
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith(StandIn.url + "idp/connect/authorize?"))

        // The browser's part: the stand-in's sign-in page sends it on to the callback with the code,
        // which the app's web view client is asked about before it loads.
        val (status, callback) = StandIn.call("GET", page.removePrefix(StandIn.url), token = null)
        assertEquals(302, status)
        // The sign-in screen's loading animation restarts without end until the screen goes: frames paused.
        ShadowChoreographer.setPaused(true)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, callback))

        assertTrue(until { app.authenticationManager.isTokenValid() })
        assertEquals(200, StandIn.call("GET", "member/v1/members", token = accessToken(app)).first)
        assertTrue(until { shadowOf(app).peekNextStartedActivity()?.component?.className == DashboardActivity::class.java.name })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(until { dashboard.findViewById<View>(R.id.tabbar) != null })
    }

    @Test
    @Config(application = StandIn.App::class)
    fun aRefreshGetsANewTokenFromTheStandIn() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        assertTrue(until { app.authenticationManager.isTokenValid() })
        // Off the test's thread, so that a refresh that never returns fails the test instead of hanging it.
        CompletableFuture.runAsync { runBlocking { (app.authenticationManager as AuthenticationManagerImpl).refreshToken(mainTokenAudiences, mainTokenScopes) } }
            .get(30, TimeUnit.SECONDS)

        // The stand-in spent the sign-in's refresh token and the new access token serves its endpoints.
        val spent = StandIn.call("POST", "idp/connect/token", "grant_type=refresh_token&refresh_token=${StandIn.tokens.refreshToken}&client_id=app", token = null)
        assertEquals(400, spent.first)
        assertEquals(200, StandIn.call("GET", "member/v1/members", token = accessToken(app)).first)
    }
}
