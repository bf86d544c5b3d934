/*
 * Enum naming two campaign kinds for vouchers: BASIC and PRODUCT.
 */
package com.ixtafen.vouchers.domain

enum class CampaignType {
    BASIC,
    PRODUCT
}
