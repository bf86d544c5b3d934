/*
 * Campaign kinds, each encoded and decoded by the lowercase name in its SerialName.
 */
package com.ixtafen.vouchers.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CampaignTypeModel {
    @SerialName("basic")
    BASIC,
    @SerialName("product")
    PRODUCT
}
