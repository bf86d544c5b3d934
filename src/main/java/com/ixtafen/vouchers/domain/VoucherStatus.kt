/*
 * Enum listing the six states a voucher can be in, from OPENED to DELETED.
 */
package com.ixtafen.vouchers.domain

enum class VoucherStatus {
    OPENED,
    ASSIGNED,
    ACTIVATED,
    USED,
    EXPIRED,
    DELETED
}
