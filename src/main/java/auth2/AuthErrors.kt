/*
 * Turns error names from API error responses into domain exceptions: the handler from
 * createAuthErrorMapper passes each response's name through fromString, and a missing name gives
 * null.
 */
package auth2

import app.api.error.ApiErrorResponseHandler
import com.ixtafen.auth.domain.InvalidGrantException
import com.ixtafen.auth.domain.InvalidRequestException
import com.ixtafen.auth.domain.TokenInactiveException
import com.ixtafen.core.exception.AppException

object AuthErrors {
    internal fun createAuthErrorMapper(): ApiErrorResponseHandler {
        return ApiErrorResponseHandler { it.name?.let { error ->
            fromString(error)
        } }
    }

    private fun fromString(error: String): AppException? {
        // Matching is exact and case-sensitive, and any other name maps to null.
        return when (error) {
            "invalid_grant" -> InvalidGrantException()
            "invalid_request" -> InvalidRequestException()
            "token_inactive" -> TokenInactiveException()
            else -> null
        }
    }
}
