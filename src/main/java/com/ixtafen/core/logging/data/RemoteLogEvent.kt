package com.ixtafen.core.logging.data

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ixtafen.core.logging.RemoteLog
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.threeten.bp.Instant

/**
 * One stored log event (table RemoteLogEvent); device info and metadata are kept flattened in the
 * same row and sent as nested objects.
 */
@Entity
@Keep
@Serializable
data class RemoteLogEvent(
    @PrimaryKey(autoGenerate = true)
    @SerialName("sequence_id")
    val id: Long = 0L,
    @SerialName("level")
    val level: RemoteLog.Level,
    @SerialName("message")
    val message: String,
    @SerialName("properties")
    val properties: Map<String, @Contextual Any>,
    @SerialName("exception")
    val exception: String?,
    @Embedded
    @SerialName("environment")
    val deviceInfo: DeviceInfo,
    @Embedded
    @SerialName("metadata")
    val metadata: RemoteLogMetaData,
    @Contextual
    @SerialName("timestamp")
    val timestamp: Instant
) {
    /**
     * Not stored: rebuilt from the metadata each time the event is loaded.
     */
    @Ignore
    @SerialName("schema_version")
    val schemaVersion = "2.0"

    @Ignore
    @SerialName("application_id")
    val applicationId: String = metadata.application

    @Ignore
    @SerialName("event_id")
    val eventId: String = metadata.eventId ?: ""

    /**
     * Leaves out device info and exception to keep the output short.
     */
    override fun toString(): String {
        return "RemoteLog(id=${metadata.eventId}, level=$level, message='$message', properties=$properties, timestamp=$timestamp)"
    }
}
