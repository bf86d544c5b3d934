package app.payment.screens

import android.content.Intent
import app.di.checkin.PaymentProvider
import app.di.checkin.mobilePayPaymentId
import app.di2.DialogManager
import app.payment2.logPaymentSkipped
import logging.AppLogger
import app.navigation3.Navigator
import app.payment2.PaymentResourceIdsC
import app.payment2.logViewModelReset
import app.payment3.NetworkErrorInfo
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import app.ui.toolbar.ToolbarViewModel
import com.ixtafen.core.logging.RemoteLogger
import core.mvvm.BaseViewModel
import javax.inject.Inject
import io.reactivex.rxkotlin.subscribeBy

/**
 * Drives the MobilePay hand-off from activate(): the first pass starts the external payment, and
 * later passes check whether a result came back.
 */
class MobilePayScreen @Inject constructor(
    private val paymentFlowManager: PaymentSessionController,
    private val mobilePayManager: PaymentProvider,
    private val externalNavigator: Navigator,
    private val dialogManager: DialogManager,
    private val remoteLogger: RemoteLogger
) : BaseViewModel<Any>(), ToolbarViewModel {
    /**
     * Set just before the external payment is launched; if the app has already switched while this
     * is false, the view model was recreated mid-payment and that is logged.
     */
    private var mobilePayStarted: Boolean = false
    /**
     * Set by handleActivityResult even while its result is still pending, so activate() then
     * neither relaunches the payment nor reports a skip.
     */
    private var activityResultHandled: Boolean = false
    /**
     * Only set by the error callback of handleResult; activate() shows an error dialog for it
     * only when a result was handled.
     */
    private var errorOccurred: Boolean = false

    companion object {}

    override fun deactivate() {
        super.deactivate()
        AppLogger.info("Navigating away from MobilePay payment screen...")
    }

    /**
     * The hand-off runs each time the screen becomes active (on screen, and again on coming back
     * from MobilePay), where its inactive-scoped dialogs can live.
     */
    override fun activate() {
        super.activate()
        if (!paymentFlowManager.isSessionActive) {
            return
        }
        val state = paymentFlowManager.getCurrentState()
        // Any other session state means this screen no longer owns the flow, so nothing is
        // launched or shown.
        if (state !is SessionState.WaitingForMobilePayPayment) {
            AppLogger.info("Invalid state: $state")
            return
        }
        if (state.hasAppSwitched && !mobilePayStarted) {
            AppLogger.warn(
                IllegalStateException("MobilePay payment view model reset: $this"),
                "App switched but view model is reset: %s, %s", this, paymentFlowManager.getCurrentState()
            )
            remoteLogger.logViewModelReset(paymentFlowManager.getCurrentState())
        }
        // Checked before hasAppSwitched, because returning from MobilePay also counts as a switch
        // and must not be treated as a skip.
        if (activityResultHandled) {
            AppLogger.info("Activity result has already been handled")
            if (errorOccurred) {
                dialogManager.showError(NetworkErrorInfo)
                    .subscribe {
                        subscribeToPaymentConfig()
                    }.disposeOnInactive()
            }
        } else if (!state.hasAppSwitched) {
            // App is launched for the first time
            val paymentStatus = state.paymentStatus
            AppLogger.info("Initiating MobilePay payment with for payment id: #%s on %s", state.mobilePayPaymentId(), this)
            // Set before navigating so a recreated view model can be told apart from this one.
            mobilePayStarted = true
            // Called before the payment action is built, so the action uses a payment status read
            // from the session beforehand.
            paymentFlowManager.retryPayment()
            val paymentAction = mobilePayManager.createPaymentAction(paymentStatus, 1)
            externalNavigator.navigateTo(paymentAction)
        } else {
            // App has been launched again, but activity result hasn't been handled
            AppLogger.info("User has skipped the MobilePay payment")
            remoteLogger.logPaymentSkipped()
            // After the error dialog is dismissed, the MobilePay step is confirmed anyway so the
            // session can move on.
            dialogManager.showError(NetworkErrorInfo)
                .subscribe {
                    subscribeToPaymentConfig()
                }.disposeOnInactive()
        }
    }

    fun handleActivityResult(requestCode: Int, intent: Intent?) {
        if (!paymentFlowManager.isSessionActive) {
            return
        }
        val state = paymentFlowManager.getCurrentState()
        if (state !is SessionState.WaitingForMobilePayPayment) {
            AppLogger.info("Invalid state: $state")
            return
        }
        mobilePayManager.handleResult(requestCode, state.paymentStatus, intent)
            .subscribeBy(
                onSuccess = { successful: Boolean ->
                    AppLogger.debug("User has %s the MobilePay payment", if (successful) "confirmed" else "cancelled")
                    subscribeToPaymentConfig()
                },
                onError = { error: Throwable ->
                    AppLogger.error(error, "An error has occurred during MobilePay payment:")
                    errorOccurred = true
                }
            ).disposeOnInactive()
        // Set right after subscribing, not in the callbacks, so the next activate() sees a
        // result even if it is still in flight.
        activityResultHandled = true
    }

    /**
     * Tied to destroy rather than inactive so the confirmation is not cancelled when the screen
     * becomes inactive.
     */
    private fun subscribeToPaymentConfig() {
        paymentFlowManager.confirmMobilePayStep()
            .subscribe()
            .disposeOnDestroy()
    }

    override fun getLayoutRes(): Int {
        return PaymentResourceIdsC.paymentLayout
    }

}
