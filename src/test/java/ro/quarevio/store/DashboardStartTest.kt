package ro.quarevio.store

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.dashboard.ProfiDashboardTab
import ro.quarevio.store.moremenu.MoreMenuFragment

/**
 * The signed-in start: ProfiApp with a member's token stored, the launcher (the splash) routes to the
 * dashboard, whose tab bar shows; the more tab shows the more menu (injected from the app's graph,
 * bound through its module's binder mapper) with its sections and items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class DashboardStartTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun signedInStartRoutesToTheDashboardAndTheMoreMenuShowsItsItems() {
        // The home tab (the start) shows loading bubbles whose animation restarts for as long as they are
        // shown with no server: frames run for a while, not until idle.
        val dashboard = startDashboard(app)
        assertEquals(DashboardActivity::class.java.name, dashboard.intent.component!!.className)
        frames()
        val tabbar = dashboard.findViewById<TabbarView>(R.id.tabbar)!!
        assertEquals(ProfiDashboardTab.entries.size, tabbar.childCount)

        tabbar.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        frames()

        val screen = currentScreen(dashboard)
        assertTrue("screen: $screen", screen is MoreMenuFragment)
        val root = dashboard.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = SignedInScreens.texts(screen!!.requireView())
        listOf(
            R.string.more_menu_category_details, R.string.more_menu_item_profile, R.string.more_menu_item_receipts,
            R.string.more_menu_category_contact, R.string.more_menu_item_find_store, R.string.more_menu_item_contact_us,
            R.string.more_menu_logout,
        ).forEach { assertTrue("${app.getString(it)} in $texts", texts.contains(app.getString(it))) }
    }

    private fun currentScreen(activity: FragmentActivity) =
        SignedInScreens.navHost(activity).childFragmentManager.primaryNavigationFragment
}
