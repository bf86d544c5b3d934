package com.ixtafen.payment

import android.os.Looper
import android.view.View
import app.arch.rx.DisplayableError
import app.arch.rx.GenericActionError
import app.di.ComponentHolder
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.injection.providers.PaymentOptions
import app.payment.screens.AwaitPaymentScreen
import app.payment.R as PaymentR
import app.payment4.BasePaymentSessionManager
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import app.payment4.PaymentSessionInfo
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.core.ui.BubbleLoadView
import com.ixtafen.payment.data.PaymentState
import com.ixtafen.payment.data.managers.PaymentSessionManager
import com.ixtafen.payment.loading.PaymentLoadingFragment
import com.ixtafen.payment.processing.PaymentProcessingFragment
import com.ixtafen.shoppinglist.SignedInScreens
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.HostProfiApp
import sk.PaymentStatus
import java.time.Duration

/**
 * Pay in store in the signed-in app: a session is started on the signed-in graph's payment session
 * controller (what the POS check-in does with its session manager), and the flow's loading and
 * processing screens are injected from the signed-in graph and shown while the session moves from
 * starting to waiting for the till's capture, then to completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class PaymentScreensTest {

    /** The check-in's session, with the till's answers given by the test. */
    private class TillSession(dialogManager: DialogManager) : BasePaymentSessionManager(dialogManager, RemoteLogger { NoRemoteLog }) {
        var started = 0
        var awaited = 0
        fun status(state: PaymentState) = onPaymentStatusUpdated(PaymentStatus(state = state))
        override fun Throwable.mapToPaymentError(): DisplayableError = GenericActionError
        override fun getStatus() = "POS"
        override fun getResult() = PaymentSessionInfo("1234567890123456", "Store", AmountModel("RON", 12f), "chain")
        override fun start(): Completable = Completable.fromAction { started++ }
        override fun openSession(options: PaymentOptions): Completable = Completable.complete()
        override fun verifyPinCode(pinCode: String): Completable = Completable.complete()
        override fun cancel(reason: PaymentSessionManager.CancellationReason): Completable = Completable.complete()
        override fun refresh() = Unit
        override fun close(): Completable = Completable.complete()
        override fun verifyNotAwaitingConfirmation(): Completable = Completable.fromAction { awaited++ }
    }

    @Test
    fun payInStoreShowsTheLoadingThenTheProcessingScreen() {
        // The loading dots (BubbleLoadView) loop for as long as they are shown; by default Robolectric
        // moves its clock on with each frame, so idling the main looper would run them for ever.
        // Frames wait for the clock here, as on a device.
        ShadowChoreographer.setPaused(true)
        val app = SignedInScreens.signIn()
        val controller = ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<PaymentSessionController>().single()
        val session = TillSession(DialogManager(app.activityEngine, OverlayQueue()))
        controller.startPaymentSession(session)

        val host = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        SignedInScreens.idle()
        val loading = PaymentLoadingFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, loading).commitNow()
        SignedInScreens.idle()
        val loadingTexts = SignedInScreens.texts(loading.view)
        println("loading texts: $loadingTexts")
        assertEquals(1, session.started)
        assertTrue(loadingTexts.contains(app.getString(PaymentR.string.checkout)))
        assertEquals(View.VISIBLE, loading.requireView().findViewById<BubbleLoadView>(ro.quarevio.store.R.id.loadView)!!.visibility)

        session.status(PaymentState.WAITING_FOR_CAPTURE)
        assertTrue(controller.getCurrentState() is SessionState.WaitingForCapture)
        val processing = PaymentProcessingFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, processing).commitNow()
        SignedInScreens.idle()
        assertTrue(processing.viewModel is AwaitPaymentScreen)
        assertEquals(1, session.awaited)
        assertEquals(View.VISIBLE, processing.requireView().findViewById<BubbleLoadView>(ro.quarevio.store.R.id.loadView)!!.visibility)

        // The till captures; the check-in hands the flow back and the controller drops the session
        session.status(PaymentState.CONFIRMED)
        controller.finishPayment()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(controller.isSessionActive)
    }

    private companion object {
        /** A remote log that sends nothing. */
        val NoRemoteLog: com.ixtafen.core.logging.RemoteLog = java.lang.reflect.Proxy.newProxyInstance(
            PaymentScreensTest::class.java.classLoader, arrayOf(com.ixtafen.core.logging.RemoteLog::class.java)
        ) { proxy, method, _ ->
            when (method.returnType) {
                com.ixtafen.core.logging.RemoteLog::class.java -> proxy
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as com.ixtafen.core.logging.RemoteLog
    }
}
