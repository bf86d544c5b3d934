/*
 * Levels of device binding: none, recommended or required. @Keep protects the names from
 * shrinking.
 */
package com.ixtafen.devicebinding.domain

import androidx.annotation.Keep

@Keep
enum class DeviceBindingType {
    NONE,
    RECOMMENDED,
    REQUIRED,
}
