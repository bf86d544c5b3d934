package com.ixtafen.profile.web

import android.webkit.WebView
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

/**
 * The more menu's profile item against the backend stand-in: the web page loads the stand-in's member
 * profile page (its "memberProfile" endpoint with the member's id as login hint), which the stand-in
 * answers from its member data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class ProfilePageStandInTest {

    @Test
    fun theProfileItemOpensTheStandInsMemberProfilePage() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        SignedInScreens.openMoreItem(dashboard, app.getString(R.string.more_menu_item_profile))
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
