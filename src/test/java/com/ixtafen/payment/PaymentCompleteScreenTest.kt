/*
 * Signs in, starts a TillSession on the one PaymentSessionController among the auth component's
 * log enhancers, and records the flow navigator's action ids before the screen appears. With the
 * Choreographer paused, views only lay out when `frames` advances the main looper's clock. That is
 * why frames runs before the binding and text checks and again after the close click.
 */
package com.ixtafen.payment

import android.os.Looper
import android.view.View
import app.binding3.ToolbarAnimationBinding
import app.di.ComponentHolder
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.payment2.SlotPosition
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import com.ixtafen.payment.complete.PaymentCompleteFragment
import com.ixtafen.payment.pincode.PaymentPinCodeScreenTest.TillSession
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R
import app.searchbar.R as SearchbarR
import java.time.Duration

/**
 * Pay in store's complete screen in the signed-in app: a finished session's flow leads to it; it shows
 * that the payment is complete (bound by the payment module's mapper), and its close button ends the
 * session, so the flow's navigator leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class PaymentCompleteScreenTest {

    @Test
    fun closingTheCompleteScreenEndsTheSession() {
        ShadowChoreographer.setPaused(true)
        val app = SignedInScreens.signIn()
        val auth = ComponentHolder.getAuthComponent()
        // single() fails unless exactly one controller is registered.
        val controller = auth.logEnhancers().filterIsInstance<PaymentSessionController>().single()
        controller.startPaymentSession(TillSession(DialogManager(app.activityEngine, OverlayQueue())))
        // Subscribing before the screen is shown means every direction it causes is captured.
        val directions = auth.paymentFlowNavigator().getDirections().map { it.actionId }.test()

        val (_, screen) = SignedInScreens.showAsContent(PaymentCompleteFragment())
        frames()
        assertTrue(screen.binding is ToolbarAnimationBinding)
        val texts = SignedInScreens.texts(screen.view)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.payment_complete_title), app.getString(R.string.payment_complete_text))))

        screen.requireView().findViewById<View>(SearchbarR.id.toolbar_close_button)!!.performClick()
        // The click ends the session synchronously, and only the navigation waits for frames.
        assertEquals(SessionState.Idle, controller.getCurrentState())
        frames()
        // "success" is the direction for the finished session, and "loading" is the one issued
        // after the session ends.
        assertEquals(listOf(SlotPosition.success, SlotPosition.loading), directions.values())
    }

    /**
     * 10 steps of 50 ms give 500 ms of main-looper time.
     */
    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
