/*
 * Describes a payment session as a set of Rx-based operations covering begin, start, PIN check,
 * confirm, checkout, cancel, finish and close, with session state and events exposed as observable
 * streams. The companion supplies a shared fallback manager for when no session exists. That
 * fallback reports the Inactive state and throws UnsupportedOperationException from most other
 * members.
 */
package dk.meldenia.coopplus.payment.data.managers

import androidx.annotation.Keep
import androidx.navigation.o_2

import dk.meldenia.coopplus.payment.data.PaymentMethod

import gg.PaymentSessionOptions

import io.reactivex.Completable
import io.reactivex.Observable

import kg.PaymentDetails
import kg.PaymentFlow

interface PaymentSessionManager {
    val state: PaymentFlow.FlowState
    /**
     * Defaults to false, so an implementation not running a session, such as the fallback below,
     * need not override it.
     */
    val isInProgress: Boolean
        get() = false

    /**
     * Defaults to null; the fallback manager keeps this default and has no navigation target.
     */
    val navDirections: o_2?
        get() = null

    val paymentMethods: Observable<List<PaymentMethod>>

    /**
     * Observes [SessionEvent]s received from the active session.
     */
    fun observeEvents(): Observable<SessionEvent>

    val paymentDetails: PaymentDetails

    fun reset()

    /**
     * Observes the [PaymentFlow.FlowState] of the session.
     */
    fun observeState(): Observable<PaymentFlow.FlowState>

    fun begin(options: PaymentSessionOptions): Completable

    fun start(): Completable

    fun confirm()

    fun checkout(): Completable

    fun verifyPinCode(pinCode: String): Completable

    fun cancel(reason: CancellationReason): Completable

    fun finish(): Completable
    /**
     * The empty default body means calling dismiss on the fallback manager does nothing, whereas
     * close on it throws.
     */
    fun dismiss() {}
    fun clearError()
    fun close()
    @Keep
    enum class CancellationReason {
        /**
         * User cancelled the session.
         */
        USER,

        /**
         * Session ended with error.
         */
        ERROR,

        /**
         * Session validity expired.
         */
        EXPIRATION
    }

    sealed class SessionEvent {
        class MessageEvent protected constructor() : SessionEvent() {
            /**
             * Simple message describing the event.
             *
             * @return String with descriptive message.
             */
            var message: String? = null
                private set
        }
    }

    companion object PaymentSessionManagerHolder {
        /**
         * Every read returns the same NO_SESSION instance, so callers always get the fallback
         * behaviour here.
         */
        val session: PaymentSessionManager
            get() = NO_SESSION

        /**
         * The Completable-returning methods throw at call time instead of returning
         * Completable.error, so the exception reaches the caller before anything is subscribed.
         */
        private val NO_SESSION: PaymentSessionManager = object : PaymentSessionManager {
            override fun observeState(): Observable<PaymentFlow.FlowState> {
                // Emits Inactive once and then completes, so subscribers see one state value
                // without an error.
                return Observable.just(PaymentFlow.FlowState.Inactive)
            }

            override fun checkout(): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun clearError() {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun reset() {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun cancel(reason: CancellationReason): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun observeEvents(): Observable<SessionEvent> {
                throw UnsupportedOperationException("No payment session in progress")
            }

            // Throws on every read, so even reading this property fails when there is no session.
            override val paymentDetails: PaymentDetails
                get() {
                    throw UnsupportedOperationException("No payment session in progress")
                }

            override fun finish(): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            // Matches observeState, so the synchronous and streamed state agree on Inactive.
            override val state: PaymentFlow.FlowState
                get() = PaymentFlow.FlowState.Inactive

            override fun confirm() {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun close() {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun begin(options: PaymentSessionOptions): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun start(): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun verifyPinCode(pinCode: String): Completable {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override val paymentMethods: Observable<List<PaymentMethod>>
                get() {
                    throw UnsupportedOperationException("No payment session in progress")
                }
        }
    }
}
