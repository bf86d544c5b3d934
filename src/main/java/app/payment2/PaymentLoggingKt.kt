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
