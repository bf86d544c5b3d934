/*
 * Maps error codes returned by the check-in API to title and body string resources. FACTORY turns
 * an ErrorResponse into the matching entry, or into UnknownError.UNKNOWN for any other code.
 */
package dk.meldenia.coopplus.dalnevio.web

import androidx.annotation.StringRes
import checkin.Strings
import errors.ApiError
import errors.ErrorCoded
import errors.ErrorPresentation
import errors.ErrorResponse
import errors.UnknownError

internal enum class CheckInError(
        override val code: String,
        @StringRes override val titleResId: Int,
        @StringRes override val bodyResId: Int
) : ErrorPresentation, ErrorCoded {

    PAYMENT_LOCATION_NOT_FOUND(code = "PaymentLocationNotFound",
            titleResId = Strings.paymentLocationNotFoundTitle,
            bodyResId = Strings.paymentLocationNotFoundBody),

    PAYMENT_LOCATION_IS_LOCKED(code = "PaymentLocationHasBeenLockedByAnotherMember",
            titleResId = Strings.paymentLocationLockedTitle,
            bodyResId = Strings.paymentLocationLockedBody);

    companion object {
        @JvmField
        val FACTORY = object : ApiError.Factory<ErrorResponse> {
            override fun create(error: ErrorResponse): ApiError {
                // Exact, case-sensitive match on code: "PaymentLocationNotFound" yields
                // PAYMENT_LOCATION_NOT_FOUND, while "paymentlocationnotfound" falls back to
                // UnknownError.UNKNOWN.
                return values().firstOrNull { it.code == error.code } ?: UnknownError.UNKNOWN
            }
        }
    }
}
