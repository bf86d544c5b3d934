/*
 * Adds two error-level remote log helpers, one for auth config failures and one for splash sync
 * failures. Each tags its entry with a three-part event id and attaches the throwable.
 */
package app.navigation

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

fun RemoteLogger.logAuthConfigError(throwable: Throwable) {
    log {
        eventId("auth", "config", "error")
        level(RemoteLog.Level.ERROR)
        // The throwable is also placed in the message text, through its toString.
        message("Error while getting authConfig: $throwable")
        exception(throwable)
    }
}

fun RemoteLogger.logSplashSyncError(throwable: Throwable, message: String) {
    log {
        eventId("splash", "sync", "error")
        message(message)
        exception(throwable)
        level(RemoteLog.Level.ERROR)
    }
}
