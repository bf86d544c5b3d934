/*
 * Holds at most one payment session at a time and routes UI requests to its PaymentSessionManager.
 * The current manager lives in a BehaviorRelay seeded with PaymentSessionManager.inactiveManager.
 * startPaymentSession swaps a real manager in and drops it again after its state stream reaches
 * Idle. Most operations first check that a session is active and throw IllegalStateException
 * otherwise. The Completable operations pass errors to the remote failure log through
 * doOnErrorInDebug.
 */
package app.payment4

import app.extensions.doOnErrorInDebug
import app.injection.providers.PaymentOptions
import sk.PaymentStatus as PaymentResponse
import app.injection.providers.SessionStore
import app.injection.providers.addPaymentProperties as enhanceRemoteLog
import app.injection.providers.logUnexpectedError as logFailure
import app.di.AuthScope
import javax.inject.Inject
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogEnhancer
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.managers.PaymentSessionManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import logging.AppLogger
import androidx.navigation.NavDirections as NavigationAction

@AuthScope
class PaymentSessionController @Inject constructor(
  private val remoteLogger: RemoteLogger,
  private val paymentDataFeatureCallbacks: SessionStore,
) : RemoteLogEnhancer {

  /**
   * Holds PaymentSessionManager.inactiveManager while no session is running; isSessionActive compares against
   * that sentinel.
   */
  private val sessionManagerRelay = BehaviorRelay.createDefault(PaymentSessionManager.inactiveManager)
  /**
   * The relay starts with a value and only ever receives non-null managers, so the non-null
   * assertion holds.
   */
  val sessionManager: PaymentSessionManager get() = sessionManagerRelay.value!!

  val isSessionActive get() = sessionManager != PaymentSessionManager.inactiveManager

  fun hasPendingCapture(): Boolean {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.isActive()
  }

  /**
   * Unlike most methods here, getSessionStatus and getCurrentState skip the active check, so they
   * read from the sentinel manager when no session runs.
   */
  fun getSessionStatus(): NavigationAction? {
    return sessionManager.getCard()
  }

  fun getSessionInfo(): PaymentSessionInfo {
    // With no session, the shared empty placeholder is returned instead of asking the sentinel.
    return if (isSessionActive) sessionManager.getResult() else PaymentSessionInfo.getEmpty()
  }

  fun getCurrentState(): SessionState {
    return sessionManager.state
  }

  fun closeSession() {
    check(isSessionActive) { "There is no active Payment session" }
    sessionManager.stop()
  }

  fun confirmMobilePayStep(): Completable {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.close()
      .doOnErrorInDebug { remoteLogger.logFailure("confirm MobilePay step", it) }
  }

  fun cancelPayment(): Completable {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.cancel(PaymentSessionManager.CancellationReason.USER)
      .doOnErrorInDebug { remoteLogger.logFailure("cancel payment", it) }
  }

  fun confirmPayment(paymentMethods: List<PaymentMethod>): Completable {
    check(isSessionActive) { "There is no active Payment session" }
    // For [CARD "c1", BONUS "b1"], the store callback fires once and then the session opens with
    // PaymentOptions(["c1", "b1"]). Without a CARD method, the callback is skipped.
    if (paymentMethods.any { it.type == PaymentMethod.Type.CARD }) {
      paymentDataFeatureCallbacks.onAction()
    }

    return sessionManager.openSession(PaymentOptions(paymentMethods.map { it.id }))
      .doOnErrorInDebug { remoteLogger.logFailure("confirm payment", it) }
  }

  fun confirmPaymentPin(pinCode: String): Completable {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.verifyPinCode(pinCode)
      .doOnErrorInDebug { remoteLogger.logFailure("confirm payment pin", it) }
  }

  fun finishPayment(): Unit {
    check(isSessionActive) { "There is no active Payment session" }
    sessionManager.resume()
  }

  fun initializePayment(): Completable {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.start()
      .doOnErrorInDebug { remoteLogger.logFailure("initialize payment", it) }
  }

  fun observeSessionEvents(): Observable<PaymentSessionManager.SessionEvent> {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.observeEvents()
  }

  fun observePaymentMethods(): Observable<List<PaymentMethod>> {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.getPaymentMethods()
  }

  fun observeSessionState(): Observable<SessionState> {
    // switchMap follows the relay, so subscribers move onto each new manager's states when a
    // session starts. They move back to the sentinel's states when it is cleared, without
    // resubscribing.
    return sessionManagerRelay.switchMap { it.observeState() }
  }

  fun pausePayment(): Unit {
    check(isSessionActive) { "There is no active Payment session" }
    sessionManager.refresh()
  }

  fun retryPayment(): Unit {
    check(isSessionActive) { "There is no active Payment session" }
    sessionManager.pause()
  }

  fun awaitPaymentCompletion(): Completable {
    check(isSessionActive) { "There is no active Payment session" }
    return sessionManager.verifyNotAwaitingConfirmation()
      .doOnErrorInDebug { remoteLogger.logFailure("await payment completion", it) }
  }

  fun dismissSession(): Unit {
    check(isSessionActive) { "There is no active Payment session" }
    sessionManager.reset()
  }

  fun startPaymentSession(sessionManager: PaymentSessionManager) {
    AppLogger.log("Starting payment session: %s", sessionManager.getResult())
    // A second start while a session is active throws, and the message names the running manager.
    check(!isSessionActive) {
      val activeManager = this.sessionManager
      activeManager.getStatus() to activeManager.getResult()
      "There is an already active Payment session $activeManager"
    }
    // The watcher below completes when the first Idle state arrives or the state stream ends. It
    // then waits 100 ms and clears the manager on the main thread.
    sessionManagerRelay.accept(sessionManager)
    // Drop the manager shortly after its session has reached the idle state
    sessionManager.observeState()
      .takeWhile { it != SessionState.Idle }
      .ignoreElements()
      .delay(100, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { clearSessionManager(sessionManager) }
  }

  private fun clearSessionManager(sessionManager: PaymentSessionManager) {
    AppLogger.log("Clearing payment session manager: %s", sessionManager)
    // The argument is only logged; the relay is reset to the sentinel regardless of which manager
    // is current.
    sessionManagerRelay.accept(PaymentSessionManager.inactiveManager)
  }

  /**
   * Delegates remote log enrichment to the imported addPaymentProperties helper, aliased here as
   * enhanceRemoteLog.
   */
  override fun onRemoteLog(remoteLog: RemoteLog) {
    enhanceRemoteLog(remoteLog)
  }

  /**
   * These are the states a PaymentSessionManager reports through observeState. Idle is the one
   * startPaymentSession waits for before releasing the manager.
   */
  sealed class SessionState {
    object Idle : SessionState()
    data class InsertingPin(val confirmedOptions: PaymentOptions) : SessionState()

    data class ExternalOrAddCardPaymentOptions(
      val addCard: Boolean = false,
      val setPinCode: Boolean = false,
    ) : SessionState()

    data class WaitingForMobilePayPayment(
      val paymentStatus: PaymentResponse,
      val hasAppSwitched: Boolean = false,
    ) : SessionState()

    data class WaitingForCapture(val paymentStatus: PaymentResponse) : SessionState()

    object Waiting : SessionState()

    data class Completed(val paymentStatus: PaymentResponse) : SessionState()

    object Finished : SessionState()

    data class Cancelled(val paymentStatus: PaymentResponse) : SessionState()

    /**
     * Abstract base whose subtypes must supply a label; none are declared in this class.
     */
    abstract class LabeledState : SessionState() {
      abstract val label: String
    }
  }

}
