package com.ixtafen.receipts

import android.view.View
import android.webkit.WebView
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.receipts.detail.ReceiptDetailsFragment
import com.ixtafen.receipts.list.ReceiptListFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.find
import com.ixtafen.storefinder.map.StoreFinderRouteTest.Companion.layout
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
 * The receipts against the stand-in: the more menu's receipts item lists the stand-in's receipts (store,
 * total); a receipt opens its details page, which the stand-in serves from the receipt's lines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class ReceiptsStandInTest {

    @Test
    fun theReceiptsAndAReceiptsDetailsComeFromTheStandIn() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        val root = dashboard.window.decorView
        // The tab is clicked only once the nav host shows a start screen.
        until { navHost.childFragmentManager.primaryNavigationFragment != null }
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        assertTrue(until { layout(root); find(root, app.getString(R.string.more_menu_item_receipts)) != null })
        // find gives the view holding the text, which need not take clicks itself, so the loop
        // climbs to the nearest clickable ancestor. If no ancestor is clickable, it throws instead
        // of ending.
        var item: View = find(root, app.getString(R.string.more_menu_item_receipts))!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()

        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is ReceiptListFragment })
        val list = navHost.childFragmentManager.primaryNavigationFragment as ReceiptListFragment
        // executePendingBindings pushes the binding's latest values into the views before layout
        // and search. On failure, the message lists every text on the screen.
        assertTrue(SignedInScreens.texts(root).toString(),
            until { list.binding.executePendingBindings(); layout(root); find(root, "Profi Loco Timisoara") != null })
        // The total appears with a comma decimal separator, as the list formats it.
        assertTrue(find(root, "10,69") != null)
        item = find(root, "Profi City Victoriei")!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()

        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is ReceiptDetailsFragment })
        val details = navHost.childFragmentManager.primaryNavigationFragment as ReceiptDetailsFragment
        val webView = details.requireView().findViewById<WebView>(R.id.web_view)!!
        assertTrue(until { details.binding.executePendingBindings(); shadowOf(webView).lastLoadedUrl == StandIn.url + "receipts/v1/receipt/r-1" })
    }
}
