package com.ixtafen.paymentsettings.creditcard

import android.webkit.WebView
import com.ixtafen.payment.options.PaymentOptionsFragment
import com.ixtafen.payment.options.PaymentOptionsScreenTest.Companion.openOptions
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

/**
 * The pay flow's add-card step: the options screen (a member with a PIN) opens payment settings'
 * credit card screen, which asks the card service for the provider's add-card page and loads it
 * with its headers, titled; once the page ends on the callback, the screen closes to the options.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardServer.App::class)
class CreditCardRouteTest {

    @Test
    fun theOptionsAddCardStepLoadsTheProvidersCardPage() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        val options = openOptions(app, dashboard)

        (navHost.childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment).viewModel.confirmPayment()
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.childFragmentManager.primaryNavigationFragment is CreditCardFragment })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as CreditCardFragment
        val webView = screen.requireView().findViewById<WebView>(R.id.web_view)!!
        assertTrue("loaded: ${shadowOf(webView).lastLoadedUrl} ${CardServer.requests}",
            until { screen.binding.executePendingBindings(); shadowOf(webView).lastLoadedUrl == CardServer.page })
        assertEquals(mapOf("X-Card-Session" to "s-1"), shadowOf(webView).lastAdditionalHttpHeaders)
        assertTrue(SignedInScreens.texts(screen.view).contains(app.getString(R.string.credit_card_title_add)))

        assertTrue(screen.viewModel.shouldOverrideUrl(CardServer.callback))
        assertTrue(until { navHost.navController.currentBackStackEntry == options })
    }
}
