/*
 * Declares the contract for a payment session: opening it with options, checking a pin code,
 * cancelling with a reason, pausing, resuming, stopping and closing it, and exposing its status,
 * state, result, events and payment methods as plain values or Rx streams. A few members have
 * defaults, so an implementation may leave them out. The companion holds one shared inactive
 * implementation. It reports an idle state and a fixed status, and throws
 * UnsupportedOperationException from the session operations.
 */
package com.ixtafen.payment.data.managers

import androidx.annotation.Keep
import com.ixtafen.payment.data.PaymentMethod
import io.reactivex.Completable
import io.reactivex.Observable
import androidx.navigation.NavDirections as NavigationAction
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionInfo
import app.injection.providers.PaymentOptions

interface PaymentSessionManager {

    @Keep
    enum class CancellationReason {
        USER,
        ERROR,
        EXPIRATION
    }

    sealed class SessionEvent {
        class SessionError protected constructor() : SessionEvent() {
            val value: String? = null
        }
    }

    fun getStatus(): String
    /**
     * This is a one-time snapshot of the state, while observeState gives the same kind of value as
     * a stream.
     */
    val state: PaymentSessionController.SessionState
    fun getResult(): PaymentSessionInfo
    fun observeEvents(): Observable<SessionEvent>
    /**
     * The default reports no running session, so an implementation that does not override it,
     * including inactiveManager, counts as inactive.
     */
    fun isActive(): Boolean = false
    fun getPaymentMethods(): Observable<List<PaymentMethod>>
    fun observeState(): Observable<PaymentSessionController.SessionState>

    fun openSession(options: PaymentOptions): Completable
    fun verifyNotAwaitingConfirmation(): Completable

    fun verifyPinCode(pinCode: String): Completable
    fun cancel(reason: CancellationReason): Completable
    fun pause()
    fun resume()
    fun stop()

    fun start(): Completable
    fun refresh()
    /**
     * The default does nothing, so calling reset on an implementation that does not override it is
     * harmless.
     */
    fun reset() {}
    fun close(): Completable

    companion object DefaultSessionHolder {

        // Shared stand-in used while no payment session is running
        val inactiveManager: PaymentSessionManager = object : PaymentSessionManager {

            // Fixed value that getStatus returns. It never changes because this object has no
            // session behind it.
            private val status: String = "NONE"

            // These overrides throw as soon as they are called instead of returning
            // Completable.error, so callers must catch the exception around the call itself. It
            // never reaches an onError handler.
            override fun cancel(reason: CancellationReason): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            // The Nothing return type tells the compiler this function never returns normally.
            // resume() relies on it to always end in the exception.
            fun resumeSession(): Nothing {
                throw UnsupportedOperationException("No payment session in progress")
            }

            // Emits Idle once and then completes. Subscribers see an idle session without an
            // error, unlike observeEvents, which throws before any stream exists.
            override fun observeState(): Observable<PaymentSessionController.SessionState> {
                return Observable.just(PaymentSessionController.SessionState.Idle)
            }

            override fun start(): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            fun stopSession(): Nothing {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun getStatus(): String {
                return status
            }

            override val state: PaymentSessionController.SessionState
                get() = PaymentSessionController.SessionState.Idle

            override fun openSession(options: PaymentOptions): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun close(): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun getResult(): PaymentSessionInfo {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun observeEvents(): Observable<SessionEvent> {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun getPaymentMethods(): Observable<List<PaymentMethod>> {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun refresh() {
                throw UnsupportedOperationException("No payment session in progress")
            }

            // pause, resume and stop each pass the call to a helper that throws, so all three fail
            // the same way as the other session operations.
            override fun pause() {
                pauseSession()
            }

            override fun resume() {
                resumeSession()
            }

            override fun stop() {
                stopSession()
            }

            override fun verifyNotAwaitingConfirmation(): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun verifyPinCode(pinCode: String): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            fun pauseSession(): Nothing {
                throw UnsupportedOperationException("No payment session in progress")
            }
        }
    }

    /**
     * The default returns null, which means no navigation target is offered.
     */
    fun getCard(): NavigationAction? = null
}
