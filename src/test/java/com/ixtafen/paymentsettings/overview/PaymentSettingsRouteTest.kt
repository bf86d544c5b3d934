/*
 * Reaches payment settings the way a member does. It waits for the tab bar's More tab and clicks
 * it, then finds the payment settings item by its label among visible views and clicks the item's
 * nearest clickable ancestor. It then waits for the overview destination and for the saved card's
 * name, which comes from the server's default list of one Visa card. Finally it checks the card
 * rows are shown and the add-card row is not.
 */
package com.ixtafen.paymentsettings.overview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.payment.data.card.CardType
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The more menu's payment settings item opens payment settings' overview (the dashboard graph's
 * nested payment settings graph), which shows the member's saved card from the card service and
 * its rows (change PIN, block card), not the add-card row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OverviewServer.App::class)
class PaymentSettingsRouteTest {

    /**
     * Searches depth-first in child order and returns the first `TextView` whose text equals
     * `text` exactly. An invisible view hides its whole subtree, and the function returns null
     * when nothing matches.
     */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theMoreMenuItemOpensTheOverviewWithTheSavedCard() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // A lambda so each call looks the tab up again; the tab bar may not exist yet on the first
        // tries.
        val moreTab = { dashboard.findViewById<TabbarView>(R.id.tabbar)?.findViewById<View>(ProfiDashboardTab.MORE.id) }
        assertTrue(until { moreTab() != null })
        moreTab()!!.performClick()
        val label = app.getString(R.string.more_menu_item_payment_settings)
        assertTrue(until { find(dashboard.window.decorView, label) != null })
        var item = find(dashboard.window.decorView, label)!!
        // The label's `TextView` may not take clicks itself, so the loop climbs to the first
        // clickable parent, which holds the item's click handler.
        while (!item.isClickable) item = item.parent as View
        item.performClick()

        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.paymentSettingsScreen })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as PaymentSettingsFragment
        // The name shown for the server's `"Visa"` card type comes from `CardType.VISA`'s string
        // resource.
        val cardName = app.getString(CardType.VISA.nameResId)
        assertTrue("texts: ${SignedInScreens.texts(screen.view)}",
            until { screen.binding.executePendingBindings(); SignedInScreens.texts(screen.view).contains(cardName) })
        val texts = SignedInScreens.texts(screen.view)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.payment_settings_change_pin), app.getString(R.string.payment_settings_block_card))))
        // With a saved card present, the add-card row must be absent.
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.payment_settings_add_card)))
    }
}
