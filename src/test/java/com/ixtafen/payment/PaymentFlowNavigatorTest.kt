package com.ixtafen.payment

import app.di.ComponentHolder
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.payment2.SlotPosition
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import com.ixtafen.payment.pincode.PaymentPinCodeFragment
import com.ixtafen.payment.pincode.PaymentPinCodeScreenTest.TillSession
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.HostProfiApp

/**
 * The pay-in-store flow's navigator is one per signed-in session: the PIN screen (injected through
 * the application's signed-in injector, as inside the dashboard) registers its back handling on the
 * navigator that the signed-in graph hands out, whose directions follow the session's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class PaymentFlowNavigatorTest {

    @Test
    fun backOnTheFlowsNavigatorLeavesThePinEntryOfTheScreensSession() {
        ShadowChoreographer.setPaused(true)
        val app = SignedInScreens.signIn()
        val auth = ComponentHolder.getAuthComponent()
        val controller = auth.logEnhancers().filterIsInstance<PaymentSessionController>().single()
        val session = TillSession(DialogManager(app.activityEngine, OverlayQueue()))
        controller.startPaymentSession(session)
        session.askPin()
        val navigator = auth.paymentFlowNavigator()
        val directions = navigator.getDirections().map { it.actionId }.test()

        SignedInScreens.showAsContent(PaymentPinCodeFragment())
        assertTrue(navigator.isBackPressedHandled)
        SignedInScreens.idle()

        assertEquals(SessionState.Waiting, controller.getCurrentState())
        assertEquals(listOf(SlotPosition.enterPin, SlotPosition.paymentOptions), directions.values())
    }
}
