/*
 * Drives the real signed-in app from its launcher entry to the member profile web page. It writes
 * a cached remote config and puts the device on Wi-Fi. It waits for a valid token, then starts the
 * launcher activity and builds the dashboard from the intent that activity started. Next it opens
 * the more tab and clicks the profile item, then polls the web view's shadow until the expected
 * url is loaded. idle and waitFor pump the main looper while background work finishes, and find
 * walks the view tree by exact text.
 */
package com.ixtafen.profile.web

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The member profile page as a signed-in member reaches it: the dashboard's more menu, its profile
 * item, the profile feature's graph and its web page (injected from the app's graph, bound through the
 * shared web page layout), whose presenter has the web view load the member profile url that
 * MemberProfileUrlBuilder makes from the remote config's "memberProfile" endpoint (here the cached
 * config) and the member's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class ProfileScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    /**
     * Idling once can post further work, so the looper is idled five times in a row.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Polls the condition, idling the looper and sleeping 20 ms between tries, and fails with the
     * given message after 15 seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            idle()
            if (System.currentTimeMillis() > until) fail(what)
            Thread.sleep(20)
        }
    }

    @Test
    fun profileItemOfTheMoreMenuOpensTheMemberProfilePage() {
        // commit writes synchronously, so the config with only a memberProfile base url is in
        // place before the app reads it.
        app.getSharedPreferences("preferences.config", Context.MODE_PRIVATE).edit().putString(
            "config", """{"data":{"endpoints":{"memberProfile":{"baseUrl":"https://profile.example/member"}}}}"""
        ).commit()
        // The device is on Wi-Fi with internet access (the page is opened only online).
        SignedInScreens.onWifi(app)
        // Later steps need a signed-in member, so the test waits until the authentication manager
        // reports a valid token.
        waitFor("not signed in") { app.authenticationManager.isTokenValid() }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one launcher activity in this package matches the intent.
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        idle()
        // The intent the launcher activity started is used to build the dashboard activity.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        idle()
        val root = dashboard.window.decorView
        // The window is measured and laid out at a fixed size before the more screen's views are
        // searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        var item: View = find(currentScreen(dashboard)!!.requireView(), app.getString(R.string.more_menu_item_profile))!!
        // The matching text view may not itself be clickable, so the loop climbs to the nearest
        // clickable parent.
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        idle()

        val screen = currentScreen(dashboard)
        assertTrue("screen: $screen", screen is ProfileWebFragment)
        val webView = screen!!.requireView().findViewById<WebView>(R.id.web_view)!!
        // The cached base url followed by hideHeader=true and the signed-in member's id (member-1)
        // as login_hint.
        val expected = "https://profile.example/member?hideHeader=true&login_hint=member-1"
        waitFor("loaded: ${shadowOf(webView).lastLoadedUrl}") { shadowOf(webView).lastLoadedUrl == expected }
        assertEquals(expected, shadowOf(webView).lastLoadedUrl)
    }

    private fun currentScreen(activity: FragmentActivity) =
        SignedInScreens.navHost(activity).childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null if none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
