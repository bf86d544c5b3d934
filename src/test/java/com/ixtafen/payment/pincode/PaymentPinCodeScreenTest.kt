package com.ixtafen.payment.pincode

import android.os.Looper
import android.view.View
import app.arch.rx.DisplayableError
import app.arch.rx.GenericActionError
import app.di.ComponentHolder
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.injection.providers.PaymentOptions
import app.payment4.BasePaymentSessionManager
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import app.payment4.PaymentSessionInfo
import app.ui.binding.PinCodeBinding
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.managers.PaymentSessionManager
import com.ixtafen.shoppinglist.SignedInScreens
import io.reactivex.Completable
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
import java.time.Duration

/**
 * Pay in store's PIN screen in the signed-in app: while the session waits for the PIN of the chosen
 * card, the screen (injected from the signed-in graph, bound by the payment module's binder mapper)
 * shows its title; the PIN typed on its keypad is sent to the session once complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class PaymentPinCodeScreenTest {

    /** A till's payment session that asks for the PIN and keeps the PINs it is sent. */
    internal class TillSession(dialogManager: DialogManager) : BasePaymentSessionManager(dialogManager, RemoteLogger { NoRemoteLog }) {
        val pins = mutableListOf<String>()
        fun askPin() = updateState(SessionState.InsertingPin(PaymentOptions(listOf("card-1"))))
        override fun Throwable.mapToPaymentError(): DisplayableError = GenericActionError
        override fun getStatus() = "POS"
        override fun getResult() = PaymentSessionInfo("1234567890123456", "Store", AmountModel("RON", 12f), "chain")
        override fun openSession(options: PaymentOptions): Completable = Completable.complete()
        override fun verifyPinCode(pinCode: String): Completable = Completable.fromAction {
            pins += pinCode
            check(pinCode == "1234") { "wrong PIN" }
        }
        override fun cancel(reason: PaymentSessionManager.CancellationReason): Completable = Completable.complete()
        override fun refresh() = Unit
        override fun close(): Completable = Completable.complete()
        override fun verifyNotAwaitingConfirmation(): Completable = Completable.complete()
    }

    @Test
    fun theTypedPinIsSentToThePaymentSession() {
        ShadowChoreographer.setPaused(true)
        val app = SignedInScreens.signIn()
        val controller = ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<PaymentSessionController>().single()
        val session = TillSession(DialogManager(app.activityEngine, OverlayQueue()))
        controller.startPaymentSession(session)
        session.askPin()

        val (_, screen) = SignedInScreens.showAsContent(PaymentPinCodeFragment())
        frames()
        assertTrue(screen.binding is PinCodeBinding)
        assertTrue(SignedInScreens.texts(screen.view).contains(app.getString(R.string.pin_code_title)))

        listOf(R.id.text_view_1, R.id.text_view_2, R.id.text_view_3, R.id.text_view_4).forEach {
            screen.requireView().findViewById<View>(it)!!.performClick()
        }
        frames()
        assertEquals(listOf("1234"), session.pins)

        // A PIN that the session refuses leaves the screen for another try.
        listOf(R.id.text_view_4, R.id.text_view_3, R.id.text_view_2, R.id.text_view_1).forEach {
            screen.requireView().findViewById<View>(it)!!.performClick()
        }
        frames()
        assertEquals(listOf("1234", "4321"), session.pins)
        assertTrue(SignedInScreens.texts(screen.view).contains(app.getString(R.string.pin_code_title)))
    }

    /** Frames wait for the clock (the choreographer is paused): the bindings run on the next frames. */
    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    internal companion object {
        val NoRemoteLog: RemoteLog = java.lang.reflect.Proxy.newProxyInstance(
            PaymentPinCodeScreenTest::class.java.classLoader, arrayOf(RemoteLog::class.java)
        ) { proxy, method, _ ->
            when (method.returnType) {
                RemoteLog::class.java -> proxy
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as RemoteLog
    }
}
