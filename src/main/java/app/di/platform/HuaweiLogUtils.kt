/*
 * Extension functions that send the two Huawei remote log events: location failure at error level
 * with its throwable, and services unavailability at warning level.
 */
package app.di.platform

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

fun RemoteLogger.logLastKnownLocationError(throwable: Throwable, message: String) {
    log {
        eventId("huawei", "location-last-known", "unavailable")
        message(message)
        level(RemoteLog.Level.ERROR)
        exception(throwable)
    }
}

fun RemoteLogger.logServicesUnavailable(message: String) {
    log {
        eventId("huawei", "services", "unavailable")
        message(message)
        level(RemoteLog.Level.WARNING)
    }
}
