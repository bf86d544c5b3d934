package app.di.payment

import app.di.service.PaymentFlowCallbacks
import app.di.service.PaymentFlowViewModel
import logging.AppLogger
import app.databinding.BR
import app.payment2.mechanismParams
import app.payment4.PaymentSessionController
import com.ixtafen.payment.data.managers.PaymentSessionManager
import core.mvvm.BaseViewModel
import core.mvvm.bindSingleField
import io.reactivex.disposables.Disposable

/**
 * Holds the PIN entry state for a payment session and forwards session outcomes to the payment
 * feature callbacks.
 */
class PinViewModel(
    private val paymentFlowManager: PaymentSessionController,
    private val paymentFeatureCallbacks: PaymentFlowCallbacks,
    private val navigator: PaymentFlowViewModel
) : BaseViewModel() {

    /**
     * Both fields start cleared: not in progress, empty PIN.
     */
    private val inProgressState = bindSingleField(false, BR.inProgress)
    private val pinCodeState = bindSingleField("", BR.pinCode)

    private var inProgress by inProgressState
    private var pinCodeValue by pinCodeState

    val isInProgress: Boolean
        get() = inProgress

    val pinCode: String
        get() = pinCodeValue

    val headers: Map<String, String>
        get() = mechanismParams(paymentFlowManager)

    /**
     * Handlers are registered on deactivate; the back handler is dropped when inactive, the event
     * subscriptions only on destroy.
     */
    override fun deactivate() {
        super.deactivate()
        // Back presses are consumed; the session is closed unless a confirmation is running
        disposeOnInactive(
            navigator.addOnBackPressedHandler {
                if (!isInProgress) {
                    retryPinFlow()
                }
                // Returning true consumes every back press, even while a confirmation is running
                // and nothing else happens.
                true
            })

        disposeOnDestroy(paymentFeatureCallbacks.events.subscribe(::onPinReceived, ::onPinConfigError))
        // Any session event other than an error is reported as a cancel.
        disposeOnDestroy(paymentFlowManager.observeSessionEvents().subscribe(::onPinStateChanged, ::onPinVerifyError))
    }

    /**
     * Sends the PIN held at call time; the field is cleared when the call completes or fails, so a
     * retry needs a fresh PIN.
     */
    fun startPinConfirmation() {
        disposeOnDestroy(paymentFlowManager.confirmPaymentPin(pinCode)
            .doOnSubscribe(::markInProgress)
            .doFinally(::resetPinState)
            .subscribe()
        )
    }

    fun retryPinFlow() {
        paymentFlowManager.closeSession()
    }

    private fun onPinStateChanged(e: PaymentSessionManager.SessionEvent) {
        when (e) {
            is PaymentSessionManager.SessionEvent.SessionError -> paymentFeatureCallbacks.onError(e.value)
            else -> paymentFeatureCallbacks.onCancel()
        }
    }

    private fun onPinConfigError(e: Throwable) {
        AppLogger.logError(e)
    }

    private fun onPinVerifyError(e: Throwable) {
        AppLogger.logError(e)
    }

    /**
     * The Disposable is unused; only the subscribe moment matters.
     */
    private fun markInProgress(d: Disposable) {
        setInProgress(true)
    }

    private fun resetPinState() {
        setInProgress(false)
        setPinCode("")
    }

    private fun setInProgress(value: Boolean) {
        inProgress = value
    }

    private fun onPinReceived(pinCode: String) {
        setPinCode(pinCode)
    }

    fun setPinCode(value: String) {
        pinCodeValue = value
    }
}
