/*
 * Metadata of a log event; application returns the app name in lower case plus "-Android".
 */
package dk.meldenia.coopplus.core.logging.data

import config.AppInfo
import json.JsonName
import java.util.Locale

data class RemoteLogMetaData(
  @JsonName("application_event_id")
  val eventId: String?
) {
  /**
   * Locale.ROOT keeps the lowercasing the same whatever the device locale.
   */
  @JsonName("application_id")
  private val applicationId: String = "${AppInfo.appName().lowercase(Locale.ROOT)}-Android"

  val application: String
    get() = applicationId
}
