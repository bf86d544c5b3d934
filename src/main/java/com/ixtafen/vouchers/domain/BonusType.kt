/*
 * Enum naming two bonus kinds for vouchers: FIXED and PERCENT.
 */
package com.ixtafen.vouchers.domain

enum class BonusType {
    FIXED,
    PERCENT
}
