/*
 * Sealed AppException subtype with three failures for opening, activating and deactivating, so a
 * when over them can be exhaustive.
 */
package com.ixtafen.vouchers.domain

import com.ixtafen.core.exception.AppException

sealed class VoucherException : AppException()  {
    class VoucherOpenFailedException : VoucherException()
    class VoucherActivationFailedException : VoucherException()
    class VoucherDeactivationFailedException : VoucherException()
}
