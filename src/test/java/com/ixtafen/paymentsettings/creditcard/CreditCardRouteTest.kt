package com.ixtafen.paymentsettings.creditcard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentHolder
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.navigation.FeatureRoutes
import app.payment4.PaymentSessionController
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.options.PaymentOptionsFragment
import com.ixtafen.payment.options.PaymentOptionsScreenTest.Companion.startDashboard
import com.ixtafen.payment.options.PaymentOptionsScreenTest.Companion.until
import com.ixtafen.payment.options.PaymentOptionsScreenTest.WaitingTill
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val dashboard = startDashboard(app)
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val controller = ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<PaymentSessionController>().single()
        val till = WaitingTill(DialogManager(app.activityEngine, OverlayQueue()))
        till.setPaymentMethods(listOf(PaymentMethod("bonus-1", "Bonus", PaymentMethod.Type.BONUS, null, AmountModel("RON", 20f), isDefault = true)))
        controller.startPaymentSession(till)
        till.waitForChoice()
        dashboard.navGraphHost.navigate(FeatureRoutes.paymentFeature())
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.paymentOptionsScreen })
        val options = navHost.navController.currentBackStackEntry!!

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
