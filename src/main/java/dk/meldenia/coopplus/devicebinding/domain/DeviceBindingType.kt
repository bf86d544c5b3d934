/*
 * Lists the three levels of device binding: none, recommended or required.
 */
package dk.meldenia.coopplus.devicebinding.domain

import androidx.annotation.Keep

@Keep
enum class DeviceBindingType{
    NONE, RECOMMENDED, REQUIRED
}
