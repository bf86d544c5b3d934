package com.ixtafen.core.logging.data

import app.core2.AppInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
data class RemoteLogMetaData(
    @SerialName("application_event_id")
    val eventId: String?
) {
    @SerialName("application_id")
    private val applicationId: String = "${AppInfo.appName.lowercase(Locale.ROOT)}-Android"

    val application: String
        get() = applicationId
}
