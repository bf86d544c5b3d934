package app.di.service

import android.os.Bundle
import android.os.Looper
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import com.ixtafen.paymentsettings.pin.PinCodeType
import factories.presenters.getChangePinCodeResult
import factories.presenters.getCreditCardResult
import io.reactivex.Completable
import paymentsettings.PaymentSettingsScreens
import app.di.AuthScope
import app.navigation3.BackStackResultHost
import app.payment2.PaymentNavigation
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import com.ixtafen.payment.data.PaymentMethod
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import androidx.navigation.NavDirections as NavigationAction
import payment.externalselector.ExternalMethodSelectorDirections
import payment.externalselector.ToExternalMethodSelectorDirections
import javax.inject.Inject

@AuthScope
class PaymentFlowViewModel @Inject constructor(
    private val paymentFlowManager: PaymentSessionController
) : BackStackResultHost(), PaymentFlowCallbacks, factories.presenters.PaymentSettingsCallbacks {

    /**
     * Each session state is moved to the main thread if needed, mapped to a navigation action, and
     * repeated actions are dropped.
     */
    private fun observeNavigation() = paymentFlowManager.observeSessionState()
        .concatMap {
            ensureMainThread(it)
        }.map{ flowState ->
        toFlowNavigation(flowState)
    }.distinctUntilChanged()

    private fun ensureMainThread(it: SessionState): ObservableSource<SessionState> {
        // Off the main thread, the call stack is logged without its first three frames and the
        // state is re-emitted on the main thread.
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            val stack = Thread.currentThread().stackTrace
            AppLogger.warn("Payment state change occurred on background thread: %s", stack.drop(3))
            Observable.just(it).observeOn(AndroidSchedulers.mainThread())
        } else {
            Observable.just(it)
        }
    }

    private fun toFlowNavigation(flowState: SessionState): NavigationAction {
        return when (flowState) {
            SessionState.Waiting -> PaymentNavigation.toPaymentOptions()
            is SessionState.ExternalOrAddCardPaymentOptions -> PaymentNavigation.toPaymentOptions(
                addCard = flowState.addCard,
                createPin = flowState.setPinCode
            )
            SessionState.Finished -> PaymentNavigation.toSuccess()
            is SessionState.InsertingPin -> PaymentNavigation.toEnterPin()
            is SessionState.WaitingForCapture -> PaymentNavigation.toProcessing()
            is SessionState.WaitingForMobilePayPayment -> PaymentNavigation.toCancel()
            is SessionState.Completed -> PaymentNavigation.toSuccess()
            is SessionState.Idle, is SessionState.Cancelled ->
                paymentFlowManager.getSessionStatus() ?: PaymentNavigation.toLoading()

            is SessionState.LabeledState -> throw UnsupportedOperationException("Unsupported flow state: $flowState")
        }
    }

    /**
     * Combines the base result-host directions with navigation derived from session state.
     */
    override fun getDirections(): Observable<NavigationAction> =
        Observable.merge(
            super.getDirections(),
            observeNavigation()
        )

    fun finishFlow() = navigate(
        ExternalMethodSelectorDirections.toMethodSelectorAction()
    )

    fun onPaymentMethodsAvailable(availableMethods: List<PaymentMethod>) = navigate(
        ToExternalMethodSelectorDirections.toExternalMethods(
            availableMethods = availableMethods.toTypedArray()
        )
    )

    override val isBackPressedHandled: Boolean
        get() {
            // The base getter is still evaluated, but its result is ignored: back presses are
            // always reported as handled.
            super.isBackPressedHandled
            return true
        }

    fun onCancelled() {
        navigate(PaymentNavigation.toLoading())
    }

    // The flow's callbacks (PaymentFlowCallbacks, which the flow's screens call): the flow's own
    // navigation and its session.

    /** The step the flow is at: the payment session's state. */
    override fun getCurrentStep(): String = paymentFlowManager.getCurrentState().javaClass.simpleName

    /** No PIN is handed to the PIN screen from outside the flow: the member types it. */
    override fun getEvents(): Single<String> = Single.never()

    /** A failed step (its error text) leads to the flow's error screen. */
    override fun onError(error: String) {
        AppLogger.warn("Payment flow error: %s", error)
        navigate(PaymentNavigation.toError())
    }

    override fun onCancel() = onCancelled()

    override fun retry() = paymentFlowManager.retryPayment()

    override fun dismiss() = paymentFlowManager.dismissSession()

    // The options screen's add-card step (PaymentOptionsViewModel): a member without a payment PIN
    // creates one first (payment settings' PIN screen in its create form), then adds a card
    // (payment settings' credit card screen); each leaves its result on this back stack entry
    // under payment settings' result keys (PaymentSettingsRouter's setChangePinCodeResult and
    // setCreditCardResult).

    override fun openCreatePin(): Completable = Completable.fromAction {
        navigate(PaymentSettingsScreens.changePinCodeScreen(PinCodeType.CREATE))
    }

    override fun continuePayment() = navigate(PaymentSettingsScreens.creditCardScreen(CreditCardEndpoint.ADD))

    override fun getCreatePinResultBundle(): Bundle? = getChangePinCodeResult()

    override fun getResultBundle(): Bundle? = getCreditCardResult()

    // Payment settings' callbacks, while its PIN screen runs inside the pay flow: the options screen
    // goes on from the PIN screen's result, so the saved PIN's message and the new card switch
    // (the overview's, not in the pay flow) are only logged, never the PIN itself.

    override fun showMessage(message: String) = AppLogger.info("Payment settings: PIN saved")

    override fun setNewCardEnabled(isEnabled: Boolean) = AppLogger.info("Payment settings: new card enabled %s", isEnabled)
}
