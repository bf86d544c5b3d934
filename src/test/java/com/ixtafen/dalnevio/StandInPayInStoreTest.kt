package com.ixtafen.dalnevio

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import app.di.ComponentHolder
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import app.scanner.ui.R as ScannerR
import com.ixtafen.core.features.Feature
import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment
import com.ixtafen.payment.complete.PaymentCompleteFragment
import com.ixtafen.payment.options.PaymentOptionsFragment
import com.ixtafen.payment.processing.PaymentProcessingFragment
import com.ixtafen.payment.swipetopay.SwipeToPayButton
import com.ixtafen.paymentsettings.overview.PaymentSettingsFragment
import com.ixtafen.paymentsettings.pin.ChangePinCodeFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import features.FeaturePreferences
import features.MockFeature
import kotlinx.serialization.json.Json
import app.checkin2.CheckInState
import com.ixtafen.dalnevio.session.DalneVioSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.dashboard.DashboardActivity

/**
 * Pay in store against the backend stand-in: the mock scanner's check-in entry (the till QR code's
 * form) checks in at its till; the till's payment reaches the payment options, is paid there and
 * completes once the till captures it, and the flow is left for the check-in, which takes the till's
 * next payment; a cancelled one leaves it too; payment settings show the stand-in's saved card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInPayInStoreTest.App::class)
class StandInPayInStoreTest {

    /** The app on the stand-in, with payment settings switched on (as the developer settings' feature list does). */
    class App : StandIn.App() {
        override fun onCreate() {
            FeaturePreferences(setOf(PaymentSettingsFeature), this, Json)
                .setDortaRa(listOf(MockFeature(PaymentSettingsFeature, mockStatus = Feature.Status.AVAILABLE)))
            super.onCreate()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    /** The check-in ends with its test: its polling would go on, on the same stand-in, into the next test's. */
    @After
    fun endCheckIn() = ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<DalneVioSessionManager>()
        .forEach { it.checkInStateStore.setState(CheckInState.Closed) }

    private fun tillState() = StandIn.call("GET", "payment/v1/checkin/state?paymentLocation=testLocation").second

    /** The pay tab's mock scanner: its check-in entry chosen; the dashboard once the checked-in screen shows. */
    private fun checkInWithTheMockScannersEntry(): DashboardActivity {
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment
        val scanner = SignedInScreens.openMockScanner(dashboard)
        scanner.requireView().findViewById<View>(ScannerR.id.mock_input_chooser)!!.performClick()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)

        assertTrue("screen: ${screen()}", until { screen() is CheckedInFragment })
        val welcome = "Welcome to Profi City Victoriei"
        assertTrue(until { welcome in SignedInScreens.texts(screen()?.view) })
        return dashboard
    }

    @Test
    fun theMockScannersCheckInEntryChecksInAtItsTill() {
        assertEquals("""{"state": "NotCheckedIn"}""", tillState())
        checkInWithTheMockScannersEntry()
        assertEquals("""{"state": "WaitingPosRegistration"}""", tillState())
        // The pay tab's scanner switch opened the chooser of the scanner types (openMockScanner chose the mock one).
        val types = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().first().listView.adapter
        assertEquals(listOf("MLKIT", "MOCK"), List(types.count) { types.getItem(it) })
    }

    @Test
    fun thePayTabsScannerSwitchNamesTheScannerChosen() {
        val scanner = SignedInScreens.openMockScanner(startDashboard(app))
        val switch = scanner.requireView().findViewById<TextView>(R.id.scannerSwitch)!!
        assertEquals("mock", switch.text.toString())
        switch.performClick()
        val types = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        shadowOf(types).performItemClick((0 until types.count).single { types.adapter.getItem(it) == "MLKIT" })
        assertTrue("switch: ${switch.text}", until { switch.text.toString() == "mlkit" })
    }

    /**
     * After the check-in, the till registers its basket; the check-in's polling starts the payment's
     * session and opens the pay flow on its options (no complete screen first), which show the
     * stand-in's amount and saved card. The payment's id and its options screen.
     */
    private fun openTheTillsPaymentOptions(dashboard: DashboardActivity): Pair<String, PaymentOptionsFragment> {
        val controller = ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<PaymentSessionController>().single()
        val navHost = SignedInScreens.navHost(dashboard)
        val shown = mutableListOf<Int>()
        val listener = NavController.OnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        navHost.navController.addOnDestinationChangedListener(listener)
        assertEquals(200, StandIn.call("POST", "till/v1/tills/testLocation/payment", token = null).first)
        assertTrue(until { controller.isSessionActive && controller.getCurrentState() == SessionState.Waiting })
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is PaymentOptionsFragment })
        navHost.navController.removeOnDestinationChangedListener(listener)
        assertFalse("shown: $shown", R.id.paymentCompleteScreen in shown)
        val options = navHost.childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment
        assertTrue(until { options.viewModel.isFullyPaid() })
        assertTrue(SignedInScreens.texts(options.view).toString(), SignedInScreens.texts(options.view).containsAll(listOf("4571 •••• 1111", "25,50 lei")))
        return controller.getSessionInfo().paymentId to options
    }

    /** The till's payment swiped to pay on its options, then captured by the till: the complete screen. */
    private fun payAndCapture(dashboard: DashboardActivity, paymentId: String, options: PaymentOptionsFragment): PaymentCompleteFragment {
        fun screen() = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment
        // Swiped to pay: the stand-in's payment waits for the till's capture, the app shows it processing.
        val swipe = options.requireView().findViewById<SwipeToPayButton>(R.id.swipe_button)!!
        swipe.progress = swipe.max
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, swipe.width - 1f, 1f, 0))
        assertTrue("screen: ${screen()}", until { screen() is PaymentProcessingFragment })
        assertTrue(StandIn.call("GET", "payment/v1/payments/$paymentId/state").second.startsWith("""{"state": "WaitingCapture""""))

        assertEquals(200, StandIn.call("POST", "till/v1/tills/testLocation/capture", token = null).first)
        assertTrue("screen: ${screen()}", until { screen() is PaymentCompleteFragment })
        assertTrue(StandIn.call("GET", "payment/v1/payments/$paymentId/state").second.startsWith("""{"state": "Captured""""))
        return screen() as PaymentCompleteFragment
    }

    /**
     * The complete screen's close leaves the pay flow for the checked-in screen; the check-in still
     * follows the till: its next payment opens the options again, is paid, and its complete screen
     * closes by itself.
     */
    @Test
    fun theTillsPaymentsArePaidOnTheOptionsAndTheFlowLeftOnceComplete() {
        val dashboard = checkInWithTheMockScannersEntry()
        fun screen() = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment
        val (paymentId, options) = openTheTillsPaymentOptions(dashboard)
        payAndCapture(dashboard, paymentId, options).requireView().findViewById<View>(R.id.toolbar_close_button)!!.performClick()
        assertTrue("screen: ${screen()}", until { screen() is CheckedInFragment })

        val (secondId, secondOptions) = openTheTillsPaymentOptions(dashboard)
        payAndCapture(dashboard, secondId, secondOptions)
        assertTrue("screen: ${screen()}", until { screen() is CheckedInFragment })
    }

    /** Back on the options cancels the payment (on the stand-in too) and leaves the pay flow. */
    @Test
    fun aPaymentCancelledOnTheOptionsLeavesThePayFlow() {
        val dashboard = checkInWithTheMockScannersEntry()
        fun screen() = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment
        val (paymentId, _) = openTheTillsPaymentOptions(dashboard)
        dashboard.onBackPressed()
        assertTrue("screen: ${screen()}", until { screen() is CheckedInFragment })
        assertTrue(StandIn.call("GET", "payment/v1/payments/$paymentId/state").second.startsWith("""{"state": "Cancelled""""))
    }

    @Test
    fun theOptionsCreatePinStepSetsTheMembersPinOnTheStandIn() {
        val dashboard = checkInWithTheMockScannersEntry()
        val navController = SignedInScreens.navHost(dashboard).navController
        val (paymentId, options) = openTheTillsPaymentOptions(dashboard)

        // The options' add-card step with a PIN still to create (their createPin argument), as CreatePinRouteTest takes it.
        options.viewModel.setPinCreationRequired(true)
        options.viewModel.confirmPayment()
        assertTrue(until { navController.currentDestination?.id == R.id.changePinCodeScreen })
        val pinScreen = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment as ChangePinCodeFragment
        assertTrue(until { SignedInScreens.texts(pinScreen.view).contains(app.getString(R.string.payment_settings_enter_pin_title)) })
        fun type(pin: String) = pin.forEach { digit -> SignedInScreens.find(pinScreen.requireView(), "$digit")!!.performClick() }
        type("2580")
        assertTrue(until { SignedInScreens.texts(pinScreen.view).contains(app.getString(R.string.payment_settings_confirm_pin_title)) })
        type("2580")

        // Then the add-card step; the stand-in holds the PIN: its payment takes that PIN, not another.
        assertTrue("destination: ${navController.currentDestination}", until { navController.currentDestination?.id == R.id.creditCardScreen })
        fun confirmWith(pin: String) = StandIn.call("POST", "payment/v1/payments/$paymentId/confirm", """{"paymentMethodIds":["card-7001"],"pin":"$pin"}""").first
        assertEquals(403, confirmWith("0000"))
        assertEquals(204, confirmWith("2580"))
    }

    @Test
    fun paymentSettingsShowTheSavedCard() {
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        SignedInScreens.openMoreItem(dashboard, app.getString(R.string.more_menu_item_payment_settings))
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is PaymentSettingsFragment })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as PaymentSettingsFragment
        assertTrue("texts: ${SignedInScreens.texts(screen.view)}",
            until { screen.binding.executePendingBindings(); SignedInScreens.texts(screen.view).any { "1111" in it } })
    }
}
