/*
 * One log event that serves both as a Room row and as the JSON payload. Room generates id on
 * insert, so 0 marks an unsaved event.
 */
package dk.meldenia.coopplus.core.logging.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import dk.meldenia.coopplus.core.logging.RemoteLog
import json.JsonName
import org.threeten.bp.c_2

@Entity(tableName = "events")
@Keep
data class RemoteLogEvent(
  @PrimaryKey(autoGenerate = true)
  @JsonName("sequence_id")
  val id: Long = 0L,
  @JsonName("level")
  val level: RemoteLog.Level,
  @JsonName("message")
  val message: String,
  @JsonName("properties")
  val properties: Map<String, Any>,
  @JsonName("exception")
  val exception: String?,
  @JsonName("environment")
  val deviceInfo: DeviceInfo,
  @JsonName("metadata")
  val metadata: RemoteLogMetaData,
  @JsonName("timestamp")
  val timestamp: c_2
) {
  @Ignore
  @JsonName("schema_version")
  val schemaVersion = "2.0"

  @Ignore
  @JsonName("application_id")
  val applicationId: String = metadata.application

  /**
   * A null metadata eventId is written as an empty string.
   */
  @Ignore
  @JsonName("event_id")
  val eventId: String = metadata.eventId ?: ""

  /**
   * Leaves out exception, deviceInfo and the application id.
   */
  override fun toString(): String {
    return "RemoteLog(id=${metadata.eventId}, level=$level, message='$message', properties=$properties, timestamp=$timestamp)"
  }
}
