/*
 * Runs a payment session started from a POS check-in. start records the payment and optionally
 * loads store details, then subscribes to the base class's session state and begins polling the
 * payment status. Polled statuses pass through onPaymentStatusUpdated into the base handler. A
 * Completed state closes the session three seconds later, and a Cancelled state marks the check-in
 * as Failed. openSession and cancel call the web service and, on failure, check the server-side
 * state before showing error dialogs. The class observes the current activity's lifecycle so that
 * polling stops on ON_STOP and restarts on ON_START, and resume detaches that observer.
 */
package com.ixtafen.dalnevio.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import pos.checkin.logging.PaymentInfo
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.error.exception.RetryRejectedException
import com.ixtafen.core.error.exception.UnknownStateException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.payment.data.PaymentState
import com.ixtafen.payment.data.core.PaymentWebService
import com.ixtafen.payment.data.managers.PaymentSessionManager.CancellationReason
import app.core2.AppInfo
import app.arch.rx.DisplayableError
import app.arch.rx.GenericActionError
import app.arch.rx.GenericApiError
import app.arch.rx.orDefault
import app.arch.rx.toDisplayError
import app.payment3.DefaultErrorInfo
import io.reactivex.Completable
import io.reactivex.Completable.fromAction
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import logging.AppLogger
import app.injection.providers.PaymentOptions
import sk.PaymentStatus as PaymentResponse
import app.injection.providers.logCancellation
import app.injection.providers.logPaymentOptionsConfirmed
import app.payment4.BasePaymentSessionManager
import app.payment4.PaymentSessionController.SessionState
import app.payment4.PaymentSessionInfo
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Payment session manager for payments started from a POS check-in.
 */
class PosPaymentSessionManager @Inject constructor(
    private val activityEngine: ActivityTracker,
    private val paymentWebService: PaymentWebService,
    private val storesRepository: StoresRepository,
    private val dalneVioSession: CheckInStateStore,
    dialogManager: DialogManager,
    remoteLogger: RemoteLogger
) : BasePaymentSessionManager(dialogManager, remoteLogger), LifecycleObserver {

    private val providerName: String = "POS"
    /**
     * Null until start sets it; dismissWithError clears it, after which onStart no longer restarts
     * polling. openSession, cancel, refreshPaymentStatus and verifyNotAwaitingConfirmation
     * dereference it with !!, so they need start to have run first.
     */
    private var currentPayment: PaymentInfo? = null
    /**
     * Holds the current polling subscription so onStop and the polling error handler can stop it.
     */
    private var statusSubscription: Disposable? = null
    /**
     * Built up through copy: start adds the payment id and amount, and loadStore adds the store
     * name and chain id when the store loads.
     */
    private var sessionInfo: PaymentSessionInfo = PaymentSessionInfo.getEmpty()

    override fun getStatus(): String {
        return providerName
    }

    override fun getResult(): PaymentSessionInfo {
        return sessionInfo
    }

    /**
     * WAITING_FOR_CONFIRMATION statuses stop here; every other state goes to the base handler.
     */
    override fun onPaymentStatusUpdated(paymentStatus: PaymentResponse) {
        when (paymentStatus.state) {
            PaymentState.WAITING_FOR_CONFIRMATION -> {
                // Not passed on to the base handler
            }
            else -> super.onPaymentStatusUpdated(paymentStatus)
        }
    }

    fun start(paymentInfo: PaymentInfo, storeId: String?) {
        // If the activity is already started, addObserver delivers ON_START at once, so
        // currentPayment is cleared first so that onStart does not begin a second poll alongside
        // the one started at the end of this method.
        currentPayment = null
        activityEngine.currentActivity?.lifecycle?.addObserver(this)
        currentPayment = paymentInfo
        setPaymentMethods(paymentInfo.paymentMethods)
        sessionInfo = sessionInfo.copy(paymentId = paymentInfo.paymentIdText, amount = paymentInfo.amountToPay)
        // With a store id, Waiting is set only when the store lookup ends (doFinally); without
        // one, it is set immediately.
        storeId?.let { loadStore(it) } ?: run { updateState(SessionState.Waiting) }
        addDisposable(observeState().subscribe { handleStateChange(it) })
        startStatusPolling(paymentInfo.paymentIdText)
    }

    /**
     * Asynchronously load store to update the session info.
     */
    private fun loadStore(storeId: String) {
        // The lookup is cut off after 3 seconds. A failure only logs, leaving the store fields of
        // sessionInfo unchanged, and the options state is still shown.
        addDisposable(storesRepository.getStore(storeId)
            .timeout(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { showOptionsState() }
            .subscribe({
                sessionInfo = sessionInfo.copy(storeName = it.name, storeChainId = it.chain.id)
            }, { AppLogger.failure(it, "Logo: Failed to load store data for id: $storeId") }))
    }

    /**
     * Reacts to state changes from observeState: Completed schedules the delayed close, and
     * Cancelled marks the check-in Failed and resumes; other states are ignored.
     */
    private fun handleStateChange(state: SessionState) {
        when (state) {
            is SessionState.Completed -> scheduleFinish()
            is SessionState.Cancelled -> {
                dalneVioSession.setState(CheckInState.Failed)
                resume()
            }
            else -> Unit
        }
    }

    private fun showOptionsFromConfirm() {
        updateState(SessionState.Waiting)
    }

    private fun showOptionsFromCancel() {
        updateState(SessionState.Waiting)
    }

    private fun showOptionsState() {
        updateState(SessionState.Waiting)
    }

    /**
     * Moves the check-in back to Loading and resumes, which also removes this lifecycle observer.
     */
    private fun closeSession() {
        dalneVioSession.setState(CheckInState.Loading)
        resume()
    }

    /**
     * Waits 3 seconds on the main thread so the completed state stays visible before the session
     * closes.
     */
    private fun scheduleFinish() {
        addDisposable(Completable.timer(3, TimeUnit.SECONDS, mainThread())
            .subscribe { closeSession() })
    }

    private fun logConfirmation(options: PaymentOptions, it: Disposable) {
        remoteLogger.logPaymentOptionsConfirmed(options)
    }

    private fun logCancellation(reason: CancellationReason, it: Disposable) {
        remoteLogger.logCancellation(reason)
    }

    /**
     * Errors are zipped with 1..5: errors paired with 1 to 4 each wait 2 seconds and resubscribe,
     * and the error paired with 5 is rethrown. That allows four retries before the failure reaches
     * the subscriber.
     */
    private fun startStatusPolling(paymentId: String) {
        val scheduler: Scheduler = computationScheduler()
        // After each successful response a new request is made 2 seconds later.
        // distinctUntilChanged forwards a status only when it differs from the previous one.
        val subscribe = paymentWebService.paymentStatus2(paymentId)
            .retryWhen { errors: Flowable<Throwable> ->
                errors.zipWith(Flowable.range(1, 5), BiFunction<Throwable, Int, Int> { throwable: Throwable, i: Int ->
                    if (i >= 5) {
                        throw throwable
                    }
                    i
                })
                    .flatMap { Flowable.timer(2, TimeUnit.SECONDS, scheduler) }
            }
            .repeatWhen { errors: Flowable<Any> -> errors.delay(2, TimeUnit.SECONDS, scheduler) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe({ status: PaymentResponse -> onPaymentStatusUpdated(status) }) { error: Throwable ->
                statusSubscription?.dispose()
                // Polling has failed for good, so it is stopped, an error is shown, and the
                // session then closes.
                dismissWithError(GenericActionError)
            }
        // Stored so that onStop can dispose it. The same disposable is also registered with the
        // base class.
        statusSubscription = addDisposable(subscribe)
    }

    /**
     * Clears currentPayment so that a later ON_START does not restart polling, then closes the
     * session once the error dialog completes.
     */
    private fun dismissWithError(error: DisplayableError) {
        currentPayment = null
        dialogManager.showError(error)
            .subscribeOn(mainThread())
            .subscribe { closeSession() }
    }

    /**
     * Sends the confirmed options and, on success, fetches the status once. On failure, the
     * server-side check fetches the status, feeds it through onPaymentStatusUpdated and then
     * requires the state to be WaitingForCapture. Errors that remain go to handleConfirmError, and
     * the confirmation is logged on subscribe.
     */
    override fun openSession(options: PaymentOptions): Completable {
        val completable = paymentWebService.confirmPayment2(currentPayment!!.paymentIdText, options)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .doOnComplete { refreshPaymentStatus() }
            .perseveringRetryWithServerSideStateCheck("confirm payment", true) {
                paymentWebService.paymentStatus2(currentPayment!!.paymentIdText)
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThread())
                    .doOnSuccess { paymentStatus: PaymentResponse ->
                        onPaymentStatusUpdated(paymentStatus)
                        check(state is SessionState.WaitingForCapture)
                    }
                    .ignoreElement()
            }
            .onErrorResumeNext { handleConfirmError(it) }
            .doOnSubscribe { logConfirmation(options, it) }
        return completable
    }

    /**
     * A rejected retry or an AuthenticationManager.AuthException completes silently; any other
     * error is shown as a mapped payment error dialog.
     */
    private fun handleConfirmError(throwable: Throwable): Completable {
        var completable = when (throwable) {
            is RetryRejectedException -> Completable.complete()
            is AuthenticationManager.AuthException -> Completable.complete()
            else -> dialogManager.showError(throwable.mapToPaymentError())
        }
        if (throwable.isTerminalError()) {
            AppLogger.info("Permanent payment error encountered. Cancelling flow...")
            completable = completable.andThen(cancel(CancellationReason.ERROR))
        }
        return completable
    }

    private fun Throwable.isTerminalError(): Boolean {
        return false
    }

    /**
     * One-off status fetch after confirmation; a failure is only logged, and the periodic poll
     * carries on.
     */
    private fun refreshPaymentStatus() {
        paymentWebService.paymentStatus2(currentPayment!!.paymentIdText)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(Consumer<PaymentResponse> { paymentStatusA: PaymentResponse ->
                onPaymentStatusUpdated(paymentStatusA)
            }, Consumer<Throwable> { error: Throwable -> AppLogger.error(error) })
    }

    /**
     * An UnknownStateException makes check throw an IllegalStateException. A rejected retry
     * returns to the options state without a dialog; any other error shows a dialog, falling back
     * to GenericActionError, and then returns to options.
     */
    private fun handleCancelError(throwable: Throwable): Completable {
        check(throwable !is UnknownStateException) { "State must be known after cancelling payment" }
        return when (throwable) {
            is RetryRejectedException -> {
                AppLogger.info("User rejected retry of cancel payment. Restarting flow...")
                fromAction { showOptionsFromCancel() }
            }
            else -> {
                AppLogger.warning(
                    "Failed to cancel payment. Going back to options screen: %s",
                    throwable.toString()
                )
                dialogManager.showError(throwable.mapToPaymentError().orDefault(GenericActionError))
                    .andThen(fromAction { showOptionsFromConfirm() })
                    .subscribeOn(mainThread())
            }
        }
    }

    override fun close(): Completable {
        return dialogManager.showError(GenericApiError("Not ready yet"))
            .subscribeOn(mainThread())
    }

    /**
     * Uses DefaultErrorInfo when toDisplayError gives no specific error.
     */
    override fun Throwable.mapToPaymentError(): DisplayableError {
        return toDisplayError().orDefault(DefaultErrorInfo())
    }

    override fun verifyNotAwaitingConfirmation(): Completable {
        return paymentWebService.paymentStatus2(currentPayment!!.paymentIdText)
            .flatMapCompletable { paymentStatus ->
                fromAction {
                    check(paymentStatus.state != PaymentState.WAITING_FOR_CONFIRMATION)
                }
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Detaching the observer means later ON_START and ON_STOP events no longer start or stop
     * polling.
     */
    override fun resume() {
        super.resume()
        activityEngine.currentActivity?.lifecycle?.removeObserver(this)
    }

    override fun verifyPinCode(pinCode: String): Completable {
        val exception = IllegalStateException("Should not be called for platform")
        // Throws when AppInfo.isNotStaging or AppInfo.isDebuggable is true; otherwise it reports
        // the exception and carries on.
        if (AppInfo.isNotStaging || AppInfo.isDebuggable) {
            throw exception
        }
        AppLogger.report(exception)

        // A PIN can only be sent while the session is in InsertingPin, which holds the options
        // confirmed earlier.
        val pinState = state as? SessionState.InsertingPin
        checkNotNull(pinState) { "Invalid payment state" }

        // The confirmed options are sent again, now with the PIN.
        return openSession(pinState.confirmedOptions.copy(pin = pinCode))
    }

    /**
     * Asks the server to cancel. The server-side check passes only if the fetched status is
     * CANCELLED, and remaining errors go to handleCancelError.
     */
    override fun cancel(reason: CancellationReason): Completable {
        return paymentWebService.cancelPayment2(currentPayment!!.paymentIdText)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .perseveringRetryWithServerSideStateCheck("cancel payment", false) {
                paymentWebService.paymentStatus2(currentPayment!!.paymentIdText)
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainThread())
                    .doOnSuccess { paymentStatus: PaymentResponse ->
                        check(paymentStatus.state == PaymentState.CANCELLED)
                    }
                    .ignoreElement()
            }
            .onErrorResumeNext { e1: Throwable ->
                handleCancelError(e1)
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                logCancellation(reason, it)
            }
    }

    override fun refresh() {
        // A refresh does not reload anything; it ends the session the same way a completed payment
        // does.
        closeSession()
    }

    /**
     * Scheduler for the retry and repeat delays in startStatusPolling.
     */
    fun computationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        // Restarts polling when the activity becomes visible again, replacing statusSubscription;
        // nothing happens once currentPayment is null.
        currentPayment?.let { startStatusPolling(it.paymentIdText) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // Stops polling while the activity is not visible.
        statusSubscription?.dispose()
    }
}
