package vouchers

import app.api.error.ApiErrorResponseHandler
import com.ixtafen.vouchers.domain.VoucherException

/**
 * Error detector of the voucher API: the named voucher failures become VoucherExceptions, any
 * other named error an unknown API error.
 */
object ErrorDetector {
    fun create(): app.network.ErrorDetector = ApiErrorResponseHandler { error ->
        when (error.errorName) {
            "VoucherOpenFailed" -> VoucherException.VoucherOpenFailedException()
            "VoucherActivationFailed" -> VoucherException.VoucherActivationFailedException()
            "VoucherDeactivationFailed" -> VoucherException.VoucherDeactivationFailedException()
            else -> null
        }
    }
}
