/*
 * Drives PaymentSessionController with a ScriptedSession, a BasePaymentSessionManager subclass
 * whose server calls only record or complete, and uses a RemoteLogger that records each submitted
 * event id in logs. Each test starts a session on the shared controller, pushes states through the
 * session's status() and set() hooks, and reads the controller's state and state stream, the
 * payment flow's directions, or the PIN screen's fields. The retry test calls the base manager's
 * perseveringRetryWithServerSideStateCheck directly, with scripted sources and server checks.
 */
package app.payment4

import android.os.Looper
import app.arch.rx.DisplayableError
import app.arch.rx.GenericActionError
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.injection.providers.PaymentOptions
import app.injection.providers.SessionStore
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.PaymentState
import com.ixtafen.payment.data.managers.PaymentSessionManager
import io.reactivex.Completable
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.PaymentStatus
import java.util.concurrent.atomic.AtomicInteger
import app.payment4.PaymentSessionController.SessionState

/** The payment session controller and the base session manager's state rules, as the pay screens drive them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentSessionControllerTest {

    /**
     * Event ids in submit order; tests search this list for state names and retry outcomes.
     */
    private val logs = mutableListOf<String>()
    /**
     * Each log request gets a new RecordingLog that writes into the shared list.
     */
    private val remoteLogger = RemoteLogger { RecordingLog(logs) }
    /**
     * Counts SessionStore.onAction() calls; the confirm test expects one call for a payment with
     * cards and none for a payment with only a bonus.
     */
    private var cardCallbacks = 0
    private val controller = PaymentSessionController(remoteLogger, object : SessionStore {
        override fun onAction() { cardCallbacks++ }
    })
    /**
     * One dialog manager shared by every ScriptedSession the tests create.
     */
    private val dialogManager = DialogManager(ActivityTracker(), OverlayQueue())

    /** A session manager whose server answers are scripted by the test. */
    private inner class ScriptedSession(
        private val info: PaymentSessionInfo = PaymentSessionInfo("1234567890123456", "Store", com.ixtafen.core.model.data.AmountModel("RON", 12f), "chain"),
    ) : BasePaymentSessionManager(dialogManager, remoteLogger) {
        // Options passed to each openSession call, in order.
        val opened = mutableListOf<PaymentOptions>()
        val pins = mutableListOf<String>()
        // Feeds a server status through the base manager's handler, as an update from the server
        // would arrive.
        fun status(state: PaymentState) = onPaymentStatusUpdated(PaymentStatus(state = state))
        // Sets the state directly, without going through a server status.
        fun set(state: SessionState) = updateState(state)
        // Wraps source in the base manager's retry, with check acting as the server-side state
        // check.
        fun retried(source: Completable, check: () -> Completable) =
            source.perseveringRetryWithServerSideStateCheck("confirm payment", true, checkServerSideResult = check)
        // Every failure maps to GenericActionError.
        override fun Throwable.mapToPaymentError(): DisplayableError = GenericActionError
        // This value comes back as the PIN screen's mechanism header.
        override fun getStatus() = "TEST"
        // The controller's session info comes from here, so its paymentId reads 1234567890123456.
        override fun getResult() = info
        override fun openSession(options: PaymentOptions): Completable = Completable.fromAction { opened += options }
        override fun verifyPinCode(pinCode: String): Completable = Completable.fromAction { pins += pinCode }
        override fun cancel(reason: PaymentSessionManager.CancellationReason): Completable = Completable.complete()
        override fun refresh() = Unit
        override fun close(): Completable = Completable.complete()
        override fun verifyNotAwaitingConfirmation(): Completable = Completable.complete()
    }

    /**
     * The id also fills the second field; only the id and the type vary between calls.
     */
    private fun method(id: String, type: PaymentMethod.Type) = PaymentMethod(id, id, type, null, null, false)

    @Test
    fun withoutASessionOnlyTheStateCanBeRead() {
        // With no session, the controller still answers state queries: not active, the empty info,
        // and Idle both as the current state and as the stream's first value.
        assertFalse(controller.isSessionActive)
        assertSame(PaymentSessionInfo.getEmpty(), controller.getSessionInfo())
        assertEquals(SessionState.Idle, controller.getCurrentState())
        assertEquals(SessionState.Idle, controller.observeSessionState().blockingFirst())
        // Each action must throw IllegalStateException with exactly this message; an action that
        // returns normally throws AssertionError, which escapes the catch and fails the test.
        for (action in listOf<() -> Any>({ controller.cancelPayment() }, { controller.initializePayment() }, { controller.hasPendingCapture() })) {
            try {
                action(); throw AssertionError("an action without a session must fail")
            } catch (e: IllegalStateException) {
                assertEquals("There is no active Payment session", e.message)
            }
        }
    }

    @Test
    fun oneSessionAtATimeUntilItIsClearedAtIdle() {
        val session = ScriptedSession()
        controller.startPaymentSession(session)
        assertTrue(controller.isSessionActive)
        assertEquals("1234567890123456", controller.getSessionInfo().paymentId)
        // A second start is refused while the first session is active.
        try {
            controller.startPaymentSession(ScriptedSession()); throw AssertionError("second session must be refused")
        } catch (expected: IllegalStateException) {
        }

        // Subscribes after the session has started, so the first value is whatever state the
        // stream holds at that point.
        val states = controller.observeSessionState().test()
        session.status(PaymentState.WAITING_FOR_POS_CAPTURE)
        session.status(PaymentState.CONFIRMED)
        controller.finishPayment() // the manager's resume: session cleared, state Idle
        // Allows 300 ms for time-based work and then runs what the main looper holds, so the clear
        // to Idle has happened before the checks.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // Finished is the state the stream held when the test subscribed; then come the two
        // statuses in order, then Idle from finishPayment, then the second Idle.
        assertEquals(listOf(SessionState.Finished::class, SessionState.WaitingForCapture::class, SessionState.Completed::class, SessionState.Idle::class,
            SessionState.Idle::class), // the last Idle: the relay has switched to the inactive manager
            states.values().map { it::class })
        assertFalse(controller.isSessionActive)
        // Each change of state kind was logged under the state's logged name
        assertTrue(logs.contains("payment.state.waitingForCapture"))
        assertTrue(logs.contains("payment.state.completed"))
    }

    @Test
    fun payInStoreMovesThroughTheScreensAsTheSessionMoves() {
        // The flow view model is built on the same controller, and its directions are collected
        // before any state changes.
        val flow = app.di.service.PaymentFlowViewModel(controller)
        val directions = flow.getDirections().test()
        val session = ScriptedSession()
        controller.startPaymentSession(session)

        session.set(SessionState.Waiting)
        session.set(SessionState.ExternalOrAddCardPaymentOptions(addCard = true))
        session.set(SessionState.InsertingPin(PaymentOptions(listOf("c1"))))
        session.status(PaymentState.WAITING_FOR_CAPTURE)
        session.status(PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT)
        session.status(PaymentState.CONFIRMED)
        controller.finishPayment()

        val id = ro.quarevio.store.R.id::class.java
        // Looks an action id up by its field name in R.id, so the expected routes read as names; a
        // missing name throws NoSuchFieldException.
        fun of(name: String) = id.getField(name).getInt(null)
        // Nine routes are expected for the moves above, in order, compared by resolved action id.
        assertEquals(
            listOf("payment_to_loading", "payment_to_success", "payment_to_options", "payment_to_options",
                "payment_to_enter_pin", "payment_to_processing", "payment_to_cancel", "payment_to_success", "payment_to_loading").map(::of),
            directions.values().map { it.actionId })
        // Only the second options screen is asked to add a card
        val options = directions.values().filter { it.actionId == of("payment_to_options") }
        // getBoolean returns false when a bundle has no addCard entry, so the first options screen
        // either carries false or carries no value.
        assertEquals(listOf(false, true), options.map { it.arguments.getBoolean("addCard") })
    }

    @Test
    fun pinCodeScreenSendsThePinOnceAndBackLeavesPinEntry() {
        val flow = app.di.service.PaymentFlowViewModel(controller)
        // Callbacks for the PIN screen: the current step is "pin" and getEvents() hands over 4321
        // at once; every other callback does nothing.
        val callbacks = object : app.di.service.PaymentFlowCallbacks {
            override fun getCurrentStep() = "pin"
            override fun getEvents(): io.reactivex.Single<String> = io.reactivex.Single.just("4321")
            override fun onError(error: String) = Unit
            override fun onCancel() = Unit
            override fun retry() = Unit
            override fun dismiss() = Unit
            override fun openCreatePin(): io.reactivex.Completable = io.reactivex.Completable.complete()
            override fun continuePayment() = Unit
            override fun getCreatePinResultBundle(): android.os.Bundle? = null
        }
        val session = ScriptedSession()
        controller.startPaymentSession(session)
        // The session must be in PIN entry before the PIN screen is built and activated.
        session.set(SessionState.InsertingPin(PaymentOptions(listOf("c1"))))
        val pin = app.di.payment.PinViewModel(controller, callbacks, flow)
        pin.activate()
        assertEquals("4321", pin.pinCode) // handed over by the payment feature

        // Confirmation sends the PIN set through setPinCode, not the one the callbacks handed
        // over.
        pin.setPinCode("1234")
        pin.startPinConfirmation()
        assertEquals(listOf("1234"), session.pins)
        assertEquals("", pin.pinCode) // a retry needs a fresh PIN
        assertFalse(pin.isInProgress)
        // The header's value is the session's getStatus() value.
        assertEquals(mapOf("mechanism" to "TEST"), pin.headers)

        // Back is always consumed; outside a running confirmation it leaves PIN entry
        assertTrue(flow.isBackPressedHandled)
        // After back, the controller is in Waiting, the same state closeSession() leads to in the
        // next test.
        assertEquals(SessionState.Waiting, controller.getCurrentState())
    }

    @Test
    fun confirmingCallsTheCardCallbackOnceAndSendsTheIdsInOrder() {
        val session = ScriptedSession()
        controller.startPaymentSession(session)
        // Two cards and a bonus: the ids go out in the list's order, with cards and bonus mixed,
        // as one PaymentOptions.
        controller.confirmPayment(listOf(method("c1", PaymentMethod.Type.CARD), method("b", PaymentMethod.Type.BONUS), method("c2", PaymentMethod.Type.CARD)))
            .test().assertComplete()
        // One callback for the whole payment, not one per card.
        assertEquals(1, cardCallbacks)
        assertEquals(listOf(PaymentOptions(listOf("c1", "b", "c2"))), session.opened)

        // A payment with no card leaves the count at 1.
        controller.confirmPayment(listOf(method("b", PaymentMethod.Type.BONUS))).test().assertComplete()
        assertEquals(1, cardCallbacks)
    }

    @Test
    fun pinEntryAndMobilePaySwitchOnlyFromTheirStates() {
        val session = ScriptedSession()
        controller.startPaymentSession(session)
        // closeSession() throws unless the state is InsertingPin.
        try {
            controller.closeSession(); throw AssertionError("leaving PIN entry outside it must fail")
        } catch (expected: IllegalStateException) {
        }
        session.set(SessionState.InsertingPin(PaymentOptions(listOf("c1"))))
        controller.closeSession()
        assertEquals(SessionState.Waiting, controller.getCurrentState())

        try {
            // retryPayment() throws unless the session is waiting for a MobilePay payment.
            controller.retryPayment(); throw AssertionError("app switch outside MobilePay must fail")
        } catch (expected: IllegalStateException) {
        }
        session.status(PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT)
        controller.retryPayment()
        // retryPayment() keeps the status and sets hasAppSwitched to true.
        assertEquals(SessionState.WaitingForMobilePayPayment(PaymentStatus(PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT), hasAppSwitched = true),
            controller.getCurrentState())

        session.status(PaymentState.CANCELLED)
        assertTrue(controller.getCurrentState() is SessionState.Cancelled)
        try {
            // The UNDEFINED server state is rejected with UnsupportedOperationException.
            session.status(PaymentState.UNDEFINED); throw AssertionError("an unknown server state must fail")
        } catch (expected: UnsupportedOperationException) {
        }
    }

    @Test
    fun failedActionsRetryNetworkErrorsAndAskTheServerWhenTheResultIsUnknown() {
        val session = ScriptedSession()
        // Network failures are retried with backoff until the action goes through
        val attempts = AtomicInteger()
        // Fails twice with NetworkException and succeeds on the third attempt; the check would
        // fail with AssertionError, so it must never run, and the five-second wait bounds the
        // backoff delays.
        session.retried(Completable.defer {
            if (attempts.incrementAndGet() < 3) Completable.error(NetworkException()) else Completable.complete()
        }) { Completable.error(AssertionError("no check when the action succeeds")) }
            .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertComplete()
        // Exactly three attempts: the retry stopped at the first success.
        assertEquals(3, attempts.get())

        // An error that leaves the result unknown: the server says it went through
        val response = okhttp3.Response.Builder().request(Request.Builder().url("https://example.org/pay").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(503).message("Service Unavailable").build()
        // An ApiException carrying a 503 response, as the error whose result is unknown.
        val unknown = com.ixtafen.core.error.exception.ApiException(GenericActionError, "lost answer", null, response)
        // The check completes, so the retried action completes and logs serverCheckSuccessful.
        session.retried(Completable.error(unknown)) { Completable.complete() }.test().assertComplete()
        assertTrue(logs.contains("payment.confirmPayment.serverCheckSuccessful"))

        // The server's state differs: the action's own error is kept
        session.retried(Completable.error(unknown)) { Completable.error(IllegalStateException()) }
            .test().assertError(unknown)
        // A failed check logs serverCheckFailed next to the kept error.
        assertTrue(logs.contains("payment.confirmPayment.serverCheckFailed"))
    }

    /**
     * Builds each event's id as group.action.code and appends it to the shared list on submit();
     * extras are stored only so hasExtraProperty can answer, and every other call is ignored.
     */
    private class RecordingLog(private val ids: MutableList<String>) : RemoteLog {
        private var id = ""
        private val extras = mutableMapOf<String, Any>()
        /**
         * For example, eventId("payment", "state", "completed") yields payment.state.completed,
         * the form the tests search logs for.
         */
        override fun eventId(group: String, action: String, code: String) = apply { id = "$group.$action.$code" }
        override fun requestInfo(method: String, url: String, id: String?) = this
        override fun requestBody(body: String) = this
        override fun responseHttpCode(code: Int) = this
        override fun exception(exception: String) = this
        override fun exception(throwable: Throwable) = this
        override fun level(level: RemoteLog.Level) = this
        override fun message(description: String) = this
        override fun extraProperty(key: String, value: Any) = apply { extras[key] = value }
        override fun hasExtraProperty(key: String) = key in extras
        override fun error(error: DisplayableError) = this
        override fun networkError(throwable: Throwable, group: String, action: String, request: Request) = this
        override fun submit() { ids += id }
    }
}
