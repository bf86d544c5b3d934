package com.ixtafen.paymentsettings.pin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtafen.core.features.Feature
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.paymentsettings.overview.PaymentSettingsFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import features.FeaturePreferences
import features.MockFeature
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * Payment settings' change-PIN step against the backend stand-in: the PIN check, then the token with the
 * "profile.edit" scope for the "idp" service (PinCodeWebService.renewToken, fetched from the stand-in's
 * sign-in in the background), then the PIN screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PinStepStandInTest.App::class)
class PinStepStandInTest {

    /** The signed-in app on the stand-in, payment settings switched on as the developer settings' feature list does it. */
    class App : StandIn.App() {
        override fun onCreate() {
            FeaturePreferences(setOf(PaymentSettingsFeature), this, Json)
                .setDortaRa(listOf(MockFeature(PaymentSettingsFeature, mockStatus = Feature.Status.AVAILABLE)))
            super.onCreate()
        }
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theChangePinStepRenewsTheTokenAtTheStandInAndOpensThePinScreen() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        val navController = SignedInScreens.navHost(dashboard).navController
        val moreTab = { dashboard.findViewById<TabbarView>(R.id.tabbar)?.findViewById<View>(ProfiDashboardTab.MORE.id) }
        assertTrue(until { moreTab() != null })
        moreTab()!!.performClick()
        val label = app.getString(R.string.more_menu_item_payment_settings)
        assertTrue(until { find(dashboard.window.decorView, label) != null })
        var item = find(dashboard.window.decorView, label)!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        assertTrue(until { navController.currentDestination?.id == R.id.paymentSettingsScreen })
        val overview = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment as PaymentSettingsFragment

        overview.viewModel.onPinItemClicked()
        assertTrue("destination: ${navController.currentDestination}",
            until { navController.currentDestination?.id == R.id.changePinCodeScreen })
    }
}
