package com.ixtafen.paymentsettings.creditcard

import android.webkit.WebView
import android.widget.Button
import com.ixtafen.payment.options.PaymentOptionsFragment
import com.ixtafen.payment.options.PaymentOptionsScreenTest.Companion.openOptions
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        val options = openOptions(app, dashboard)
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
