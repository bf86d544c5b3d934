/*
 * Serializable device and app description whose defaults are read from Build and AppInfo when an
 * instance is created; SerialName sets the snake_case JSON keys.
 */
package com.ixtafen.core.logging.data

import android.os.Build

import app.core2.AppInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    @SerialName("os_version")
    val osVersion: String = Build.VERSION.RELEASE,
    @SerialName("model")
    val deviceModel: String = Build.MODEL,
    @SerialName("manufacturer")
    val deviceManufacturer: String = Build.MANUFACTURER,
    @SerialName("app_version")
    val appVersion: String = AppInfo.appVersion
)
