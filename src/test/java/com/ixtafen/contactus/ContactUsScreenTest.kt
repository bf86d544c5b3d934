package com.ixtafen.contactus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.contactus.ContactUsViewModel
import app.core2.AppInfo
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.TimeUnit.MILLISECONDS
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * Contact us as a signed-in member reaches it: the more menu's contact item opens the contact us
 * feature's graph on its screen (injected from the app's graph, bound through the contact us
 * module's mapper), which shows the app's version in its footer; the more menu hands it no contact
 * config, so no contact option is offered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class ContactUsScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    // The home under the dashboard shows its loading bubbles, which animate without end: the
    // choreographer is paused and the looper stepped, never idled until empty.
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(50, MILLISECONDS) }

    @Test
    fun contactItemOfTheMoreMenuOpensContactUs() {
        ShadowChoreographer.setPaused(true)
        val dashboard = startDashboard(app)
        idle()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        idle()
        val root = dashboard.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        var item: View = find(root, app.getString(R.string.more_menu_item_contact_us))!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        idle()

        val screen = currentScreen(dashboard)
        assertTrue("screen: $screen", screen is ContactUsFragment)
        val viewModel: ContactUsViewModel = (screen as ContactUsFragment).viewModel
        val version = app.getString(R.string.contact_us_footer_version, AppInfo.instance.appVersion, AppInfo.instance.versionCode)
        assertEquals(version, viewModel.footerText)
        // With the choreographer paused, the screen's binding is run here rather than on a frame.
        screen.binding.executePendingBindings()
        val texts = SignedInScreens.texts(screen.requireView())
        assertTrue("texts: $texts", texts.contains(version))
        assertFalse("texts: $texts", texts.contains(app.getString(R.string.contact_us_phone_title)))
        assertFalse("texts: $texts", texts.contains(app.getString(R.string.contact_us_write_button)))
    }

    private fun currentScreen(activity: FragmentActivity) =
        SignedInScreens.navHost(activity).childFragmentManager.primaryNavigationFragment

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
