package com.ixtafen.profile.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.ixtafen.dashboard.base.tabbar.TabbarView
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
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The more menu's profile item against the backend stand-in: the web page loads the stand-in's member
 * profile page (its "memberProfile" endpoint with the member's id as login hint), which the stand-in
 * answers from its member data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class ProfilePageStandInTest {

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theProfileItemOpensTheStandInsMemberProfilePage() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        val moreTab = { dashboard.findViewById<TabbarView>(R.id.tabbar)?.findViewById<View>(ProfiDashboardTab.MORE.id) }
        assertTrue(until { moreTab() != null })
        moreTab()!!.performClick()
        val label = app.getString(R.string.more_menu_item_profile)
        assertTrue(until { find(dashboard.window.decorView, label) != null })
        var item = find(dashboard.window.decorView, label)!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        val screens = SignedInScreens.navHost(dashboard).childFragmentManager
        assertTrue(until { screens.primaryNavigationFragment is ProfileWebFragment })
        val webView = screens.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)!!
        val page = StandIn.url + "memberProfile/?hideHeader=true&login_hint=member-1"
        assertTrue("loaded: ${shadowOf(webView).lastLoadedUrl}", until { shadowOf(webView).lastLoadedUrl == page })

        // The browser's part: the page the web view loads.
        val (status, body) = StandIn.call("GET", page.removePrefix(StandIn.url), token = null)
        assertEquals(200, status)
        assertTrue(body, body.contains("Test Member"))
    }
}
