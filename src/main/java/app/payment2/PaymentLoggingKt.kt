package app.payment2

import app.payment4.PaymentSessionController
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

/**
 * Logged as a warning with the session state attached, for when the app switches back and the view
 * model has been reset.
 */
fun RemoteLogger.logViewModelReset(state: PaymentSessionController.SessionState) = log {
    eventId("payment", "mobilePay", "viewModelReset")
    message("App switched but view model is reset")
    level(RemoteLog.Level.WARNING)
    extraProperty("state", state.toString())
}

/**
 * The app came back from MobilePay without a result: the user skipped the payment there.
 */
fun RemoteLogger.logPaymentSkipped() = log {
    eventId("payment", "mobilePay", "skipped")
    message("User has skipped the MobilePay payment")
    level(RemoteLog.Level.WARNING)
}
