/*
 * Runs a point-of-sale payment session. startSession records the payment, observes the current
 * activity's lifecycle, optionally loads store details, and then starts polling the server for the
 * payment's status. Polled statuses go to handlePaymentStatusUpdate. subscribeToState reacts to
 * the Cancelled and Completed flow states by marking the DalneVio session and clearing up. Polling
 * stops on ON_STOP and resumes on ON_START while paymentInfo is set. Confirming and cancelling
 * pass a server status check to perseveringRetryWithServerSideStateCheck before turning errors
 * into dialogs.
 */
package dk.meldenia.coopplus.dalnevio.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.exception.UnknownStateException
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.core.PosPaymentWebService
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionManager
import fh.PaymentInfo
import gg.PaymentOptions
import gg.PaymentStatus
import gg.logPaymentCancellation
import gg.logPaymentConfirmation
import ie.Environment
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jg.GenericError
import kg.BasePaymentSessionManager
import kg.PaymentFlow.FlowState
import kg.PaymentDetails
import md.ApiError
import md.GenericActionError
import md.GenericApiError
import md.asSpecificOr
import md.toApiError
import rc.ActivityEngine
import rc.DialogManager
import rj.StoresRepository
import je.StoreNameFormatter
import ih.DalneVioSession
import ih.DalneVioSessionState
import wn.Logger

class PosPaymentSessionManager(
  private val activityEngine: ActivityEngine,
  private val posPaymentWebService: PosPaymentWebService,
  private val storesRepository: StoresRepository,
  private val storeNameFormatter: StoreNameFormatter,
  private val dalneVioSession: DalneVioSession,
  dialogManager: DialogManager,
  remoteLogger: RemoteLogger
) : BasePaymentSessionManager(dialogManager, remoteLogger), LifecycleObserver {
  /**
   * Holds the current status poll. It is disposed on ON_STOP and on a poll error, and replaced by
   * each startPolling call.
   */
  private var paymentStateDisposable: Disposable? = null
  /**
   * startSession fills in the payment id and amount, and a successful store load adds the
   * formatted store name and chain id.
   */
  private var _sessionInfo = PaymentDetails.empty()
  /**
   * Non-null from startSession until handleError clears it. onStart resumes polling only while it
   * is set, and the !! reads in cancel, confirm and result calls require it.
   */
  private var paymentInfo: PaymentInfo? = null
  /**
   * The store lookup gets three seconds. doFinally runs on success, error or timeout alike, so the
   * options screen is reached whether or not a store name was found.
   */
  private fun loadStoreData(storeId: String) {
    storesRepository
        .getStore(storeId)
        .timeout(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
          // If we do not manage to load the store, we should proceed anyway
          state = FlowState.ChoosingPaymentOptions
        }
        .subscribe(
            {
              _sessionInfo =
                  _sessionInfo.copy(
                      storeName = storeNameFormatter.format(it.name), storeChainId = it.chain.id)
            },
            { Logger.e(it, "Logo: Failed to load store data for id: $storeId") })
        .addTo()
  }

  private fun subscribeToState() {
    // Cancelled marks the DalneVio session cancelled and clears it at once. Completed waits three
    // seconds in startFinishFlowTimer before onPaymentCompleted. Other states are ignored here.
    state().subscribe { flowState ->
      when (flowState) {
        is FlowState.Cancelled -> {
          dalneVioSession.state = DalneVioSessionState.PaymentCancelled
          clearSession()
        }
        is FlowState.Completed -> startFinishFlowTimer()
      }
    }.addTo()
  }

  /**
   * This is the shared end point for completion, error dialogs and flow resets; clearSession also
   * detaches the lifecycle observer.
   */
  private fun onPaymentCompleted() {
    dalneVioSession.state = DalneVioSessionState.PaymentCompleted
    clearSession()
  }

  private fun startFinishFlowTimer() {
    Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe { onPaymentCompleted() }
        .addTo()
  }

  private fun startPolling(paymentId: String) {
    // After each successful fetch, repeatWhen waits two seconds and fetches again.
    // distinctUntilChanged forwards a status only when it differs from the previous one, so an
    // unchanged status is handled once.
    paymentStateDisposable = posPaymentWebService
        .paymentStatus(paymentId)
        .retryWhen { errors ->
          // Give up after RETRY_COUNT_MAX failures, waiting between attempts
          val scheduler = pollingScheduler()
          // Each error is paired with the next number from 1 to RETRY_COUNT_MAX. Errors 1 to 4
          // wait POLLING_INTERVAL_SEC and retry, and the fifth is rethrown, ending the poll. Since
          // repeatWhen resubscribes through retryWhen, the count restarts after every successful
          // fetch.
          errors
              .zipWith(
                  Flowable.range(1, RETRY_COUNT_MAX),
                  BiFunction { throwable: Throwable, retryCount: Int ->
                    if (retryCount < RETRY_COUNT_MAX) retryCount else throw throwable
                  })
              .flatMap { Flowable.timer(POLLING_INTERVAL_SEC, TimeUnit.SECONDS, scheduler) }
        }
        .repeatWhen {
          it.delay(
              POLLING_INTERVAL_SEC.toLong(),
              TimeUnit.SECONDS,
              pollingScheduler(),
          )
        }
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              handlePaymentStatusUpdate(it)
            },
            {
              paymentStateDisposable?.dispose()
              handleError(GenericActionError)
            },
        )
        .addTo()
  }

  private fun handleError(error: ApiError) {
    // Clearing paymentInfo keeps a later ON_START from restarting polling. When the dialog
    // Completable completes, the session ends through onPaymentCompleted.
    paymentInfo = null
    dialogManager
        .showErrorDialog(error)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { onPaymentCompleted() }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private fun onStart() {
    // Restarts the poll that onStop disposed when the observed activity starts again.
    paymentInfo?.let {
      startPolling(it.paymentId)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private fun onStop() {
    paymentStateDisposable?.dispose()
  }

  fun startSession(paymentInfo: PaymentInfo, storeId: String?) {
    // paymentInfo is cleared before addObserver because a lifecycle registry replays events up to
    // the owner's current state. If the activity is already started, onStart runs inside
    // addObserver and would otherwise start a second poll alongside the one at the end of this
    // method.
    this.paymentInfo = null
    activityEngine.currentActivity?.lifecycle?.addObserver(this)
    this.paymentInfo = paymentInfo
    setPaymentMethods(paymentInfo.paymentMethods)
    _sessionInfo =
        _sessionInfo.copy(
            paymentId = paymentInfo.paymentId,
            paymentAmount = paymentInfo.amount,
        )
    // Without a store id the options screen is entered at once; otherwise loadStoreData enters it
    // when the lookup finishes.
    if (storeId == null) {
      state = FlowState.ChoosingPaymentOptions
    } else {
      loadStoreData(storeId)
    }
    subscribeToState()
    startPolling(paymentInfo.paymentId)
  }

  override fun handlePaymentStatusUpdate(paymentStatus: PaymentStatus) {
    // WAITING_FOR_CONFIRMATION statuses are dropped, so the base handling only sees other states.
    if (paymentStatus.state != PaymentState.WAITING_FOR_CONFIRMATION) {
      super.handlePaymentStatusUpdate(paymentStatus)
    }
  }

  /**
   * The retry and repeat delays in startPolling run on this scheduler.
   */
  fun pollingScheduler(): Scheduler = Schedulers.computation()

  // No error is treated as terminal for POS payments
  private val Throwable.isTerminalError: Boolean
    get() = false

  override fun Throwable.toPaymentError(): ApiError = toApiError().asSpecificOr(GenericError())

  /**
   * paymentInfo!! is read when cancelPayment is called, not on subscription, so a call with no
   * active session throws immediately. The check lambda refetches the status and fails unless the
   * server reports CANCELLED. The cancellation is logged on subscription.
   */
  override fun cancelPayment(reason: PaymentSessionManager.CancellationReason): Completable =
    posPaymentWebService
            .cancelPayment(paymentInfo!!.paymentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .perseveringRetryWithServerSideStateCheck("cancel payment", false) {
              posPaymentWebService
                .paymentStatus(paymentInfo!!.paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { check(it.state == PaymentState.CANCELLED) }
                .ignoreElement()
            }
            .onErrorResumeNext {
              // An UnknownStateException is not absorbed: check throws inside the resume function,
              // so the returned Completable still errors.
              check(it !is UnknownStateException) {
                "State must be known after cancelling payment"
              }

              // A rejected retry returns to the options screen without a dialog. Any other error
              // shows a dialog first and sets the state once that dialog completes.
              when (it) {
                is RetryRejectedException -> {
                  Logger.i("User rejected retry of cancel payment. Restarting flow...")
                  Completable.fromAction {
                    state = FlowState.ChoosingPaymentOptions
                  }
                }
                else -> {
                  Logger.w(
                    "Failed to cancel payment. Going back to options screen: %s", it.toString())
                  dialogManager
                    .showErrorDialog(
                      it.toPaymentError().asSpecificOr(GenericActionError))
                    .andThen(Completable.fromAction { state = FlowState.ChoosingPaymentOptions })
                    .subscribeOn(AndroidSchedulers.mainThread())
                }
              }
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { remoteLogger.logPaymentCancellation(reason) }

  /**
   * On success, a separate fetch whose subscription is not kept pushes the latest status into
   * handlePaymentStatusUpdate. The check lambda applies a fetched status too, then requires the
   * flow to be WaitingForCapture.
   */
  override fun handlePaymentConfirmedByUser(options: PaymentOptions): Completable =
      posPaymentWebService
          .confirmPayment(paymentInfo!!.paymentId, options)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnComplete {
            posPaymentWebService
                .paymentStatus(paymentInfo!!.paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handlePaymentStatusUpdate(it) }, { Logger.e(it) })
          }
          .perseveringRetryWithServerSideStateCheck("confirm payment", true) {
            posPaymentWebService.paymentStatus(paymentInfo!!.paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { status ->
                  handlePaymentStatusUpdate(status)
                  check(state is FlowState.WaitingForCapture)
                }
                .ignoreElement()
          }
          .onErrorResumeNext { throwable: Throwable ->
            val exposeErrorCompletable: Completable =
                when (throwable) {
                  is AuthenticationManager.AuthException,
                  is RetryRejectedException -> {
                    // No dialog for rejected retries or authentication errors
                    Completable.complete()
                  }
                  else -> dialogManager.showErrorDialog(throwable.toPaymentError())
                }

            // isTerminalError returns false, so every error takes the else branch. The Completable
            // completes after any dialog, and at once for auth errors and rejected retries.
            if (throwable.isTerminalError) {
              Logger.i("Permanent payment error encountered. Cancelling flow...")
              exposeErrorCompletable.andThen(cancelPayment(PaymentSessionManager.CancellationReason.ERROR))
            } else {
              exposeErrorCompletable
            }
          }
          .doOnSubscribe { remoteLogger.logPaymentConfirmation(options) }

  override fun handleNotReady(): Completable =
      dialogManager
          .showErrorDialog(GenericApiError("Not ready yet"))
          .subscribeOn(AndroidSchedulers.mainThread())

  override val sessionInfo: PaymentDetails
    get() = _sessionInfo

  override fun onFlowReset() {
    // A flow reset ends the session the same way as a completed payment.
    onPaymentCompleted()
  }

  /**
   * Makes one status fetch rather than polling. onErrorComplete turns both fetch errors and a
   * failed WAITING_FOR_CONFIRMATION check into normal completion.
   */
  override fun waitForPaymentResult() =
      posPaymentWebService
          .paymentStatus(paymentInfo!!.paymentId)
          .flatMapCompletable { Completable.fromAction { check(it.state != PaymentState.WAITING_FOR_CONFIRMATION) } }
          .onErrorComplete()
          .subscribeOn(Schedulers.io())

  override fun clearSession() {
    super.clearSession()
    // Once detached, later ON_START and ON_STOP events from the current activity no longer resume
    // or stop polling.
    activityEngine.currentActivity?.lifecycle?.removeObserver(this)
  }

  /**
   * Debug and internal builds throw at once. Elsewhere the call is logged and continues only in
   * WaitingForPinCode, resending that state's options with the PIN added; any other state throws
   * IllegalStateException.
   */
  override fun confirmWithPin(pinCode: String): Completable {
    val exception = IllegalStateException("Should not be called for platform")
    // Only these environments fail hard, otherwise the call is logged and handled
    if (Environment.isDebug() || Environment.isInternal()) {
      throw exception
    }
    Logger.w(exception)
    val pinState = state as? FlowState.WaitingForPinCode ?: error("Invalid payment state")
    return handlePaymentConfirmedByUser(pinState.options.copy(pinCode = pinCode))
  }

  companion object {
    private const val STORE_DATA_REQUEST_TIMEOUT = 3L
    private const val FINISH_FLOW_DELAY_SEC = 3L
    /**
     * This many consecutive poll failures end polling with an error dialog.
     */
    private const val RETRY_COUNT_MAX = 5
    /**
     * Seconds between successful polls and between poll retries.
     */
    private const val POLLING_INTERVAL_SEC = 2L
  }
}
