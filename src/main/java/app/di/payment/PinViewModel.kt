/*
 * View model for the PIN confirmation step of a payment session. PIN text arrives as events from
 * PaymentFlowCallbacks and is held in data-bound fields. startPinConfirmation sends that PIN to
 * PaymentSessionController, marks the screen in progress while the call runs, and clears both the
 * progress flag and the PIN when it ends. Session events are passed back to the callbacks as
 * either an error or a cancel. Subscriptions made in activate are disposed when the screen becomes
 * inactive, while a running confirmation is kept until destroy.
 */
package app.di.payment

import javax.inject.Inject
import app.di.service.PaymentFlowCallbacks
import app.di.service.PaymentFlowViewModel
import logging.AppLogger
import app.databinding.BR
import app.payment2.mechanismParams
import app.payment4.PaymentSessionController
import com.ixtafen.payment.data.managers.PaymentSessionManager
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import io.reactivex.disposables.Disposable

class PinViewModel @Inject constructor(
    private val paymentFlowManager: PaymentSessionController,
    private val paymentFeatureCallbacks: PaymentFlowCallbacks,
    private val navigator: PaymentFlowViewModel
) : BaseViewModel<Any>() {

    private val inProgressState = bindField(false, BR.inProgress)
    private val pinCodeState = bindField("", BR.pinCode)

    private var inProgress by inProgressState
    private var pinCodeValue by pinCodeState

    val isInProgress: Boolean
        get() = inProgress

    val pinCode: String
        get() = pinCodeValue

    val headers: Map<String, String>
        get() = paymentFlowManager.mechanismParams()

    /**
     * Handlers are registered when the screen becomes active and are dropped when it becomes
     * inactive.
     */
    override fun activate() {
        super.activate()
        // Back presses are consumed; the session is closed unless a confirmation is running
        navigator.registerBackPressedListener {
                if (!isInProgress) {
                    retryPinFlow()
                }
                true
            }.disposeOnInactive()

        paymentFeatureCallbacks.getEvents().subscribe(::onPinReceived, ::onPinConfigError).disposeOnInactive()
        paymentFlowManager.observeSessionEvents().subscribe(::onPinStateChanged, ::onPinVerifyError).disposeOnInactive()
    }

    fun startPinConfirmation() {
        // The PIN is read when this is called. doFinally clears it on both success and error, so
        // another attempt needs the PIN to be entered again.
        paymentFlowManager.confirmPaymentPin(pinCode)
            .doOnSubscribe(::markInProgress)
            .doFinally(::resetPinState)
            .subscribe({}, ::onPinVerifyError)
            .disposeOnDestroy()
    }

    fun retryPinFlow() {
        paymentFlowManager.closeSession()
    }

    private fun onPinStateChanged(e: PaymentSessionManager.SessionEvent) {
        // SessionError is reported with its value, and a null value is sent as "". Every other
        // event type is reported as a cancel.
        when (e) {
            is PaymentSessionManager.SessionEvent.SessionError -> paymentFeatureCallbacks.onError(e.value.orEmpty())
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
     * Takes the Disposable only to match the consumer signature of doOnSubscribe.
     */
    private fun markInProgress(d: Disposable) {
        updateInProgress(true)
    }

    private fun resetPinState() {
        // Runs in doFinally, so the flag drops and the PIN is cleared after success, error or
        // disposal.
        updateInProgress(false)
        setPinCode("")
    }

    private fun updateInProgress(value: Boolean) {
        inProgress = value
    }

    private fun onPinReceived(pinCode: String) {
        setPinCode(pinCode)
    }

    /**
     * Both this public setter and onPinReceived write the same bound field, so the last write
     * wins.
     */
    fun setPinCode(value: String) {
        pinCodeValue = value
    }
}
