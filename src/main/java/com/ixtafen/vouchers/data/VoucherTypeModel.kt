/*
 * Discount kinds, whose wire names fixedAmount and purchasePercent differ from the constant names.
 */
package com.ixtafen.vouchers.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VoucherTypeModel {
    @SerialName("fixedAmount")
    FIXED,
    @SerialName("purchasePercent")
    PERCENT
}
