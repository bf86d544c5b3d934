/*
 * Defines a remote log entry that serves both as a Room row and as the event log service's JSON
 * body, so each field carries a kotlinx name and a Gson name. The level, the properties map and
 * the timestamp pass through the listed type converters. An id left at 0 is generated by Room on
 * insert and is sent as sequence_id. The properties declared in the body are set when the object
 * is built and are marked @Ignore.
 */
package com.ixtafen.core.logging.data

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converter2.InstantConverter
import app.converter2.MapConverter
import app.serialization.AnySerializer
import app.serialization.InstantSerializer
import com.google.gson.annotations.SerializedName
import com.ixtafen.core.logging.RemoteLog
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.threeten.bp.Instant

/**
 * One remote log entry, kept in the local table until it is sent to the event log service.
 * Device info and metadata are stored flattened into the same row.
 */
@Entity
@TypeConverters(RemoteLogLevelConverter::class, MapConverter::class, InstantConverter::class)
@Keep
@Serializable
data class RemoteLogEvent(
    @PrimaryKey(autoGenerate = true)
    @SerialName("sequence_id")
    @SerializedName("sequence_id")
    val id: Long = 0L,
    @SerialName("level")
    @SerializedName("level")
    val level: RemoteLog.Level,
    @SerialName("message")
    @SerializedName("message")
    val message: String,
    @SerialName("properties")
    @SerializedName("properties")
    val properties: Map<String, @Serializable(with = AnySerializer::class) Any>,
    @SerialName("exception")
    @SerializedName("exception")
    val exception: String?,
    @Embedded
    @SerialName("environment")
    @SerializedName("environment")
    val deviceInfo: DeviceInfo,
    @Embedded
    @SerialName("metadata")
    @SerializedName("metadata")
    val metadata: RemoteLogMetaData,
    @SerialName("timestamp")
    @SerializedName("timestamp")
    @Serializable(with = InstantSerializer::class)
    val timestamp: Instant,
) {
    /**
     * Not stored; rebuilt from the metadata each time the event is loaded.
     */
    @Ignore
    @SerialName("schema_version")
    @SerializedName("schema_version")
    val schemaVersion = "2.0"

    /**
     * Copied from the metadata whenever an event is constructed, including when Room builds one
     * from a row.
     */
    @Ignore
    @SerialName("application_id")
    @SerializedName("application_id")
    val applicationId: String = metadata.application

    /**
     * This value is never null, because a null event id in the metadata becomes an empty string
     * here.
     */
    @Ignore
    @SerialName("event_id")
    @SerializedName("event_id")
    val eventId: String = metadata.eventId ?: ""

    /**
     * Prints the metadata's event id as id, not the row's sequence id. It leaves out the device
     * info, the exception and the rest of the metadata.
     */
    override fun toString(): String {
        return "RemoteLog(id=${metadata.eventId}, level=$level, message='$message', properties=$properties, timestamp=$timestamp)"
    }
}
