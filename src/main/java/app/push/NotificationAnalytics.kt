/*
 * Records an info-level remote log entry when a push notification is opened, with its title and
 * body, and its id only when that id is non-empty.
 */
package app.push

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.notifications.data.NotificationData

fun RemoteLogger.logNotificationOpened(data: NotificationData) {
    log {
        eventId("push", "notification", "opened")
        level(RemoteLog.Level.INFO)
        message("Push notification opened")
        if (data.id.isNotEmpty()) {
            extraProperty("notification_id", data.id)
        }
        extraProperty("notification_title", data.title)
        extraProperty("notification_body", data.body)
    }
}
