package com.ixtafen.shoppinglist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment
import com.ixtafen.shoppinglist.overview.ShoppingListsOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The more menus' routes to the shopping lists in the started, signed-in app: the more tab's item
 * opens the shopping list feature (AppNavigation.openShoppingList through the dashboard's
 * NavGraphHost) on its start, the list's content, which shows the member's list from the shopping
 * list server; the content's own more menu ("All lists") opens the lists overview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShoppingListServer.App::class)
class ShoppingListMoreMenuRouteTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun moreMenuShoppingListsItemOpensTheListContentAndItsMoreMenuTheOverview() {
        // The home tab's loading bubbles animate while shown: frames run for a while, not until idle.
        val dashboard = startDashboard(app)
        frames()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.MORE.id)!!.performClick()
        frames()
        val root = dashboard.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        var item: View = find(currentScreen(dashboard)!!.requireView(), app.getString(R.string.shopping_list_default_name))!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        frames()

        val screen = currentScreen(dashboard)
        assertTrue("screen: $screen", screen is ShoppingListContentFragment)
        val texts = { SignedInScreens.texts(screen!!.requireView()) }
        assertTrue("content: ${texts()} ${ShoppingListServer.requests}", SignedInScreens.idleUntil {
            frames(); texts().containsAll(listOf("Weekend", "Milk", "Butter"))
        })

        // The content's own more menu: its "All lists" item opens the lists overview.
        screen!!.requireView().findViewById<View>(R.id.shopping_list_toolbar_more_button)!!.performClick()
        frames()
        val menu = shadowOf(app).latestPopupWindow!!.contentView
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 1080, menu.measuredHeight)
        var overview: View = find(menu, app.getString(R.string.shopping_list_menu_overview))!!
        while (!overview.isClickable) overview = overview.parent as View
        overview.performClick()
        frames()
        val navHost = SignedInScreens.navHost(dashboard)
        assertEquals(R.id.shoppingListsOverviewScreen, navHost.navController.currentDestination!!.id)
        assertTrue(navHost.childFragmentManager.fragments.any { it is ShoppingListsOverviewFragment && it.isAdded })
    }

    private fun currentScreen(activity: FragmentActivity) =
        SignedInScreens.navHost(activity).childFragmentManager.primaryNavigationFragment

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
