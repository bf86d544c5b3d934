/*
 * Device and app details for a log event; each default is read from Build or AppInfo when the
 * instance is created.
 */
package dk.meldenia.coopplus.core.logging.data

import android.os.Build
import config.AppInfo
import json.JsonName

data class DeviceInfo(
  @JsonName("os_version")
  val osVersion: String = Build.VERSION.RELEASE,
  @JsonName("model")
  val deviceModel: String = Build.MODEL,
  @JsonName("manufacturer")
  val deviceManufacturer: String = Build.MANUFACTURER,
  @JsonName("app_version")
  val appVersion: String = AppInfo.versionName()
)
