/*
 * Pairs a notification token with the instance id it is registered under.
 */
package app.notification2

import app.core2.NotificationToken

internal data class NotificationTokenInfo(
    val notificationToken: NotificationToken,
    val instanceId: String
)
