package app.payment4

import android.os.Looper
import app.arch.rx.DisplayableError
import app.arch.rx.isNetworkFailure
import app.core2.AppInfo
import app.di2.DialogManager
import app.errorhandling.confirmRetry
import app.errorhandling.confirmRetryWithMessages
import app.injection.providers.logPaymentStateUpdated
import app.injection.providers.logRetryRejected
import app.injection.providers.logServerCheckFailed
import app.injection.providers.logServerCheckStarted
import app.injection.providers.logServerCheckSucceeded
import app.injection.providers.logServerStateUnknown
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import org.threeten.bp.temporal.ChronoUnit
import sk.PaymentStatus as PaymentResponse
import timber.log.Timber
import app.payment3.isServerSideResultKnown
import app.payment4.PaymentSessionController.SessionState as FlowState
import com.ixtafen.core.error.exception.RetryRejectedException
import com.ixtafen.core.error.exception.UnknownStateException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.PaymentState
import com.ixtafen.payment.data.managers.PaymentSessionManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

abstract class BasePaymentSessionManager(
    protected val dialogManager: DialogManager,
    protected val remoteLogger: RemoteLogger
) : PaymentSessionManager {

    private val disposables = CompositeDisposable()

    private val _paymentSessionState = BehaviorRelay.createDefault<FlowState>(FlowState.Finished)
    private val _events = PublishRelay.create<PaymentSessionManager.SessionEvent>()
    private val _paymentMethods = BehaviorRelay.createDefault<List<PaymentMethod>>(emptyList())

    /**
     * Maps the error to the one shown to the user.
     */
    protected abstract fun Throwable.mapToPaymentError(): DisplayableError

    protected fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    fun setPaymentMethods(paymentMethods: List<PaymentMethod>) {
        _paymentMethods.accept(paymentMethods)
    }

    override fun start(): Completable = Completable.complete()

    override fun observeState(): Observable<FlowState> = _paymentSessionState

    override val state: FlowState
        get() = _paymentSessionState.value!!

    override fun observeEvents(): Observable<PaymentSessionManager.SessionEvent> = _events

    override fun getPaymentMethods(): Observable<List<PaymentMethod>> = _paymentMethods

    protected open fun onPaymentStatusUpdated(paymentStatus: PaymentResponse) {
        Timber.d("Payment status updated: %s", paymentStatus)
        when (paymentStatus.state) {
            PaymentState.WAITING_FOR_CONFIRMATION -> updateState(FlowState.Waiting)
            PaymentState.WAITING_FOR_CAPTURE,
            PaymentState.WAITING_FOR_POS_CAPTURE -> updateState(FlowState.WaitingForCapture(paymentStatus))
            PaymentState.CONFIRMED -> updateState(FlowState.Completed(paymentStatus))
            PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT -> updateState(FlowState.WaitingForMobilePayPayment(paymentStatus))
            PaymentState.CANCELLED -> updateState(FlowState.Cancelled(paymentStatus))
            PaymentState.WAITING_FOR_POS_REGISTRATION,
            PaymentState.WAITING_FOR_AMOUNT,
            PaymentState.UNDEFINED -> throw UnsupportedOperationException("Unhandled payment state: ${paymentStatus.state}")
        }
    }

    protected open fun updateState(value: FlowState) {
        // Off the main thread, this throws when not on staging or when debuggable; otherwise it
        // only logs and still applies the change.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val e = IllegalStateException("Payment state must be mutated on the main thread")
            if (AppInfo.isNotStaging || AppInfo.isDebuggable) {
                throw e
            } else {
                Timber.w(e)
            }
        }

        // Equal states are dropped, so subscribers never receive a duplicate emission.
        if (state == value) {
            return
        }
        Timber.d("Payment flow state updated to: %s", value)

        // Log when we transition to a new state category
        if (value::class != state::class) {
            remoteLogger.logPaymentStateUpdated(getResult(), value)
        }

        _paymentSessionState.accept(value)
    }

    override fun pause() {
        val state = state
        // Only a pending MobilePay payment can be paused; any other state throws
        // IllegalStateException.
        check(state is FlowState.WaitingForMobilePayPayment)
        updateState(state.copy(hasAppSwitched = true))
    }

    override fun resume() {
        Timber.d("Clearing payment session: %s", getResult())
        // Clearing the composite cancels current work; work registered after this call through
        // addDisposable still runs.
        disposables.clear()
        updateState(FlowState.Idle)
    }

    override fun stop() {
        // Leaving PIN entry is valid only from InsertingPin; otherwise it throws.
        if (state is FlowState.InsertingPin) {
            updateState(FlowState.Waiting)
        } else {
            throw IllegalStateException("The session is not in InsertingPin state: $state")
        }
    }

    /**
     * Retries the receiver on network failures. If it still fails and the error does not tell the
     * server-side result, [checkServerSideResult] is used to find out whether [action] succeeded.
     * Remaining network failures are handed to an error dialog that lets the user retry.
     *
     * @param action Name of the action, used in logs.
     * @param retry False to recover an [UnknownStateException] without [errorTitle] and [errorMessage].
     * @param errorTitle Title of the error dialog.
     * @param errorMessage Message of the error dialog.
     * @param checkServerSideResult Completes if the server-side state matches the intended result of [action].
     */
    // region Perseverance
    protected fun Completable.perseveringRetryWithServerSideStateCheck(
        action: String,
        retry: Boolean,
        errorTitle: String? = null,
        errorMessage: String? = null,
        checkServerSideResult: () -> Completable
    ): Completable = this

        // Retry on network errors with exponential backoff
        .retryWhen(RetryWithBackoff())

        // Check the server-side state to confirm the result of the action
        .onErrorResumeNext { actionException ->
            if (actionException.isServerSideResultKnown()) {
                // Do not check if we know server-side state from the exception
                Completable.error(actionException)
            } else {
                // Runs only when the error itself does not reveal the server-side result;
                // completing here turns the failed action into a success.
                checkServerSideResult()
                    // Log
                    .doOnSubscribe {
                        Timber.d("Checking server-side state to confirm result of $action...")
                        remoteLogger.logServerCheckStarted(action, actionException.mapToPaymentError())
                    }
                    // Log and succeed without emitting
                    .doOnComplete {
                        Timber.d("Server-side state matches intended state: $action succeeded")
                        remoteLogger.logServerCheckSucceeded(action)
                    }
                    // Propagate the original error if the state does not match, else report the result as unknown
                    .onErrorResumeNext {
                        when (it) {
                            is IllegalStateException -> {
                                Timber.w("Server-side state does not match intended state: $action failed")
                                remoteLogger.logServerCheckFailed(action)
                                // An IllegalStateException from the check means the server state
                                // is known and differs, so the original action error is kept as
                                // the result.
                                Completable.error(actionException)
                            }
                            else -> {
                                Timber.w("Failed to fetch server-side state: result of $action is unknown")
                                remoteLogger.logServerStateUnknown(action)
                                // Any other check failure leaves the outcome undetermined;
                                // wrapping it lets the recovery step below treat it separately
                                // when retry is false.
                                Completable.error(UnknownStateException(actionException))
                            }
                        }
                    }
            }
        }

        // Let the user recover from remaining network failures through an error dialog
        .retryWhen { errors ->
            errors.flatMap { actionException ->
                when {
                    // Non-network errors end the stream immediately without a dialog.
                    !actionException.isNetworkFailure() -> {
                        Flowable.error<Any>(actionException)
                    }
                    // With retry false, an unknown result is recovered without the custom dialog
                    // title and message.
                    actionException is UnknownStateException && !retry -> {
                        confirmRetry(dialogManager, actionException) {
                            actionException.mapToPaymentError()
                        }
                    }
                    else -> {
                        confirmRetryWithMessages(dialogManager, actionException, errorTitle, errorMessage) {
                            actionException.mapToPaymentError()
                        }
                    }
                }
            }
        }

        .doOnError {
            when (it) {
                is RetryRejectedException -> {
                    // Logs only the rejection of a retry; other errors pass through without extra
                    // logging.
                    remoteLogger.logRetryRejected(action)
                }
            }
        }
    // endregion

    /**
     * Retries network failures with exponential backoff, limited by the time since subscription.
     */
    class RetryWithBackoff : Function<Flowable<Throwable>, Flowable<Any>> {

        override fun apply(errors: Flowable<Throwable>): Flowable<Any> {
            // Captured per apply call, so each subscription to the retried Completable gets its
            // own time window and attempt counter.
            val subscribedAt = Instant.now()
            val attempts = AtomicInteger(0)

            return errors.flatMap(BackoffRetryFunction(attempts, subscribedAt))
        }

        class BackoffRetryFunction(
            private val attempts: AtomicInteger,
            private val subscribedAt: Instant
        ) : Function<Throwable, Flowable<out Any>> {
            override fun apply(actionException: Throwable): Flowable<out Any> {
                val attempt = attempts.getAndIncrement()

                // Only retry network failures
                if (!actionException.isNetworkFailure()) {
                    // Throwing inside flatMap ends the retry stream with this error, so the
                    // original failure reaches downstream unchanged.
                    throw actionException
                }

                // Only retry depending on the time passed since subscription
                if (!Instant.now().minus(15L, ChronoUnit.SECONDS).isBefore(subscribedAt)) {
                    throw actionException
                }

                // Doubles from 250 ms per attempt: attempt 0 waits 250 ms, attempt 3 waits 2000
                // ms. The attempt counter is never reset, so the delay keeps growing for the
                // lifetime of one subscription.
                val backoff = 250L shl attempt // 250, 500, 1k, 2k, 4k, ...
                Timber.d("Retrying failed operation in %s milliseconds...", backoff)

                return Flowable.timer(backoff, TimeUnit.MILLISECONDS)
            }
        }

    }


}
