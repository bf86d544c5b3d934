package app.notifications3

/**
 * Converts a [app.notification2.NotificationTokenInfo] object to a [NotificationTokenInfoModel].
 */
internal fun app.notification2.NotificationTokenInfo.toNotificationTokenInfo(): NotificationTokenInfoModel {
    // Token and platform come from the nested notificationToken; instanceId comes from the outer
    // object.
    return NotificationTokenInfoModel(notificationToken.deviceToken, instanceId, notificationToken.platform)
}
