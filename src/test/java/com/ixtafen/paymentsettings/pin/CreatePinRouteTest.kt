package com.ixtafen.paymentsettings.pin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.ComponentHolder
import com.ixtafen.payment.options.PaymentOptionsFragment
import com.ixtafen.payment.options.PaymentOptionsScreenTest.Companion.openOptions
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R

/**
 * The pay flow's create-PIN step: the options screen opens payment settings' PIN screen in its
 * create form; typing a new PIN and repeating it sets it on the server, and the flow goes back to
 * the options screen, which reads the PIN screen's OK result and goes on to the add-card step
 * (payment settings' credit card screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PinServer.App::class)
class CreatePinRouteTest {

    private fun digits(view: View): List<TextView> = when (view) {
        is TextView -> listOfNotNull(view.takeIf { it.text.toString().toIntOrNull() != null })
        is ViewGroup -> (0 until view.childCount).flatMap { digits(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typingANewPinTwiceSetsItAndReturnsToTheOptions() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val dashboard = startDashboard(app)
        val navController = SignedInScreens.navHost(dashboard).navController
        val options = openOptions(app, dashboard)
        val directions = ComponentHolder.getAuthComponent().paymentFlowNavigator().getDirections().test()

        val optionsScreen = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment
        optionsScreen.viewModel.setPinCreationRequired(true)
        optionsScreen.viewModel.confirmPayment()
        assertTrue("destination: ${navController.currentDestination}",
            until { navController.currentDestination?.id == R.id.changePinCodeScreen })
        val pinScreen = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment as ChangePinCodeFragment
        assertTrue(until { SignedInScreens.texts(pinScreen.view).contains(app.getString(R.string.payment_settings_enter_pin_title)) })
        val keys = digits(pinScreen.requireView())
        fun type(pin: String) = pin.forEach { digit -> keys.first { it.text.toString() == digit.toString() }.performClick() }

        type("2580")
        assertTrue(until { SignedInScreens.texts(pinScreen.view).contains(app.getString(R.string.payment_settings_confirm_pin_title)) })
        type("2580")

        // Back on the options, which read the PIN screen's OK result and go on to the add-card step.
        assertTrue(until { directions.values().any { it.actionId == R.id.toCreditCardScreen } })
        assertTrue("destination: ${navController.currentDestination} errors: $errors",
            until { navController.currentDestination?.id == R.id.creditCardScreen })
        assertEquals(options, navController.getBackStackEntry(R.id.paymentOptionsScreen))
        assertEquals(1, PinServer.pinBodies.size)
        assertTrue(PinServer.pinBodies.single(), PinServer.pinBodies.single().contains("2580"))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
