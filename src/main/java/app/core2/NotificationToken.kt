/*
 * Pairs a device token with its platform. The empty companion object lets extension functions be
 * attached to NotificationToken.Companion.
 */
package app.core2

data class NotificationToken(
    val deviceToken: String,
    val platform: String
) {

    companion object

}
