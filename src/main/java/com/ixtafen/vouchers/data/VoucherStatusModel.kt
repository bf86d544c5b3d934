/*
 * States a voucher can be in, each read from and written as the lowercase name given by its
 * SerialName annotation.
 */
package com.ixtafen.vouchers.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VoucherStatusModel {
    @SerialName("assigned")
    ASSIGNED,
    @SerialName("opened")
    OPENED,
    @SerialName("activated")
    ACTIVATED,
    @SerialName("used")
    USED,
    @SerialName("expired")
    EXPIRED,
    @SerialName("deleted")
    DELETED
}
