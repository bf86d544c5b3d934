/*
 * Sends one warning-level remote event recording that the default location provider is in use.
 * UnimplementedLocationProvider calls it on every location request.
 */
package app.core2

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

fun RemoteLogger.logDefaultLocationUsage() {
    log {
        eventId("services", "location", "default")
        message("Default Location Provider is used")
        level(RemoteLog.Level.WARNING)
    }
}
