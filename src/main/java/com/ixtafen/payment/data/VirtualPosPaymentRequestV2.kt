/*
 * Serializable request body for a virtual POS payment; pin and deviceId may be null, and
 * redirectUri takes its default when not given.
 */
package com.ixtafen.payment.data

import com.ixtafen.core.model.data.AmountModel
import kotlinx.serialization.Serializable

@Serializable
data class VirtualPosPaymentRequestV2(
    val paymentMethodIds: List<String>,
    val pin: String?,
    val deviceId: String?,
    val amount: AmountModel,
    val storeId: Long,
    val redirectUri: String = "https://test.com"
)
