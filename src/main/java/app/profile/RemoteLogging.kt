/*
 * Sends a profile web page error to the remote logger at error level.
 */
package app.profile

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

fun RemoteLogger.logError(url : String, errorCode: Int, method: String, message: String) {
    log {
        eventId("profile", "webpage", "error")
        // For errorCode 404 and method GET, this gives "statusCode: 404 GET url: <url> message:
        // <message>".
        message("statusCode: $errorCode $method url: $url message: $message")
        level(RemoteLog.Level.ERROR)
    }
}
