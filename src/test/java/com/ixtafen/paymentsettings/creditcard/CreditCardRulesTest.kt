package com.ixtafen.paymentsettings.creditcard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import android.widget.Button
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R

/**
 * The credit card screen's ends, each back on the options screen: the card service refusing the
 * add-card request closes it with an error that the options show; the provider's page going
 * elsewhere stays in the web view; the page ending on the callback with an empty error is a
 * cancel, which the options take without an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardServer.App::class)
class CreditCardRulesTest {

    @Test
    fun aRefusedRequestIsShownOnTheOptionsAndACancelledPageIsNot() {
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
        fun optionsScreen() = navHost.childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment
        fun cardScreen() = navHost.childFragmentManager.primaryNavigationFragment as? CreditCardFragment

        CardServer.refusals = 1
        optionsScreen().viewModel.confirmPayment()
        assertTrue(CardServer.requests.toString(), until { CardServer.refusals == 0 && navHost.navController.currentBackStackEntry == options })
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        val errorDialog = ShadowDialog.getLatestDialog()
        errorDialog.findViewById<Button>(R.id.left_button)!!.performClick()
        assertTrue(until { !errorDialog.isShowing })

        optionsScreen().viewModel.confirmPayment()
        assertTrue(until { cardScreen() != null })
        val webView = cardScreen()!!.requireView().findViewById<WebView>(R.id.web_view)!!
        assertTrue(until { cardScreen()!!.binding.executePendingBindings(); shadowOf(webView).lastLoadedUrl == CardServer.page })
        assertFalse(cardScreen()!!.viewModel.shouldOverrideUrl(CardServer.url + "provider/3ds"))
        assertTrue(cardScreen()!!.viewModel.shouldOverrideUrl(CardServer.callback + "?error="))
        assertTrue(until { navHost.navController.currentBackStackEntry == options })
        assertTrue(ShadowDialog.getLatestDialog() === errorDialog && !errorDialog.isShowing)
    }
}
