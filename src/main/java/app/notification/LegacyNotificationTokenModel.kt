/*
 * Gson maps a device token, OS code and OS version to fixed JSON names.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class LegacyNotificationTokenModel(
    @SerializedName("deviceToken")
    val deviceToken: String,
    @SerializedName("deviceOs")
    val deviceOs: Int,
    @SerializedName("deviceOsVersion")
    val deviceOsVersion: String,
) {

    companion object Companion

}
