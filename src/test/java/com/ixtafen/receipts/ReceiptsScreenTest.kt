package com.ixtafen.receipts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.receipts.detail.ReceiptDetailsFragment
import com.ixtafen.receipts.list.ReceiptListFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The receipts as a signed-in member reaches them: the more menu's receipts item opens the receipts
 * feature's graph on its list (injected from the app's graph, bound through the receipts module's
 * mapper), which shows the receipt that the receipts service lists; tapping it opens the receipt's
 * details web page, which loads the receipt's address (ReceiptServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiptServer.App::class)
class ReceiptsScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    // The list's loader animates while a page loads: the choreographer is paused and the looper
    // stepped, never idled without end.
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(50, MILLISECONDS) }

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition()) {
            idle()
            if (System.currentTimeMillis() > until) fail(what())
            Thread.sleep(20)
        }
    }

    @Test
    fun receiptsItemOpensTheListAndAReceiptItsPage() {
        ShadowChoreographer.setPaused(true)
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        idle()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        idle()
        click(dashboard, app.getString(R.string.more_menu_item_receipts))

        assertTrue("screen: ${currentScreen(dashboard)}", currentScreen(dashboard) is ReceiptListFragment)
        // With the choreographer paused, the screen's binding is run here rather than on a frame.
        val list = currentScreen(dashboard) as ReceiptListFragment
        waitFor({ "list: ${SignedInScreens.texts(dashboard.window.decorView)} ${ReceiptServer.requests}" }) {
            list.binding.executePendingBindings(); layout(dashboard); SignedInScreens.texts(dashboard.window.decorView).contains("Profi Centru")
        }
        click(dashboard, "Profi Centru")

        val screen = currentScreen(dashboard)
        assertTrue("screen: $screen", screen is ReceiptDetailsFragment)
        val webView = screen!!.requireView().findViewById<WebView>(R.id.web_view)!!
        val expected = ReceiptServer.url + "v1/receipt/r-1"
        waitFor({ "loaded: ${shadowOf(webView).lastLoadedUrl} ${ReceiptServer.requests}" }) {
            (screen as ReceiptDetailsFragment).binding.executePendingBindings(); shadowOf(webView).lastLoadedUrl == expected
        }
        assertEquals(expected, shadowOf(webView).lastLoadedUrl)
    }

    private fun layout(activity: FragmentActivity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun click(activity: FragmentActivity, text: String) {
        layout(activity)
        var item: View = find(activity.window.decorView, text) ?: throw AssertionError("no $text in ${SignedInScreens.texts(activity.window.decorView)}")
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        idle()
    }

    private fun currentScreen(activity: FragmentActivity) =
        SignedInScreens.navHost(activity).childFragmentManager.primaryNavigationFragment

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
