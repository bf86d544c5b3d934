/*
 * Sends one error-level remote log entry for a failed payment card add or edit request, combining
 * its URL, status code, method and message into a single text.
 */
package paymentsettings

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

/**
 * An extension function defining the credit card error remote logging structure.
 */
fun RemoteLogger.logStatusError(url: String, statusCode: Int, method: String, message: String) {
    log {
        eventId("creditCard", "addEditPaymentCard", "statusError")
        message("Status error while adding/editing payment card. URL: $url, " +
                "Status code: $statusCode, " +
                "method: $method, " +
                "message:$message")
        level(RemoteLog.Level.ERROR)
    }
}
