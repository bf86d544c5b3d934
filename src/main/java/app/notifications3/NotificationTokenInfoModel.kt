package app.notifications3

import com.google.gson.annotations.SerializedName

/**
 * Info for a notification token.
 */
data class NotificationTokenInfoModel(
    @SerializedName("TokenHandle") val deviceToken: String,
    @SerializedName("InstallationId") val instanceId: String,
    @SerializedName("Platform") val platform: String
)
