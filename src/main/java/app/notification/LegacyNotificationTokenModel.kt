package app.notification

import q8.c_2

/**
 * Each property is written under a name equal to its own, so renaming one does not change that
 * name.
 */
data class LegacyNotificationTokenModel(
    @c_2("deviceToken")
    val deviceToken: String,
    @c_2("deviceOs")
    val deviceOs: Int,
    @c_2("deviceOsVersion")
    val deviceOsVersion: String,
) {

    companion object Companion

}
