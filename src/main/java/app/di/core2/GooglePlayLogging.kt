/*
 * Remote-log helpers for Google Play Services problems. A version mismatch becomes an ERROR event
 * carrying the exception, and unavailability becomes a WARNING event containing the raw
 * availability code.
 */
package app.di.core2

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

fun RemoteLogger.logVersionMismatch(throwable: Throwable) {
    log {
        eventId("google", "services", "error")
        message("Google Play Services declared version mismatch: $throwable")
        exception(throwable)
        level(RemoteLog.Level.ERROR)
    }
}

fun RemoteLogger.logUnavailable(availabilityCode: Int) {
    log {
        // The event id parts keep this warning separate from the version-mismatch error event.
        eventId("google", "services", "unavailable")
        message("Google Play Services unavailable: $availabilityCode")
        level(RemoteLog.Level.WARNING)
    }
}
