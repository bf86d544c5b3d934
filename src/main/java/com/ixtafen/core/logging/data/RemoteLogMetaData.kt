/*
 * Serialized next to the event id, the application id is computed per instance from
 * AppInfo.appName and read through application.
 */
package com.ixtafen.core.logging.data

import app.core2.AppInfo
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Event id ("group.action.code") and the id of the sending application, e.g. "profi-Android".
 */
@Serializable
data class RemoteLogMetaData(
    @SerialName("application_event_id")
    @SerializedName("application_event_id")
    val eventId: String?
) {
    /**
     * Locale.ROOT lowercasing keeps the id the same whatever the device language, e.g. under
     * Turkish casing rules.
     */
    @SerialName("application_id")
    @SerializedName("application_id")
    private val applicationId: String = "${AppInfo.appName.lowercase(Locale.ROOT)}-Android"

    val application: String
        get() = applicationId
}
