/*
 * Enumerates the auth error codes the token endpoint can return and converts a parsed error
 * response into one of them through FACTORY, which AuthWebService hands to its error adapter. All
 * three entries use the generic title and body resources.
 */
package dk.meldenia.coopplus.auth.data

import common.ErrorResources
import errors.ApiError
import errors.ErrorCoded
import errors.ErrorPresentation
import errors.ErrorResponse
import errors.UnknownError

enum class AuthError(
    override val code: String,
    override val titleResId: Int = ErrorResources.GENERIC,
    override val bodyResId: Int = ErrorResources.GENERIC
) : ErrorCoded, ErrorPresentation {
    INVALID_GRANT(code = "invalid_grant"),
    INVALID_REQUEST(code = "invalid_request"),
    TOKEN_INACTIVE(code = "token_inactive");

    companion object {

        // Maps an error response to the matching auth error, falling back to the generic unknown error
        @JvmField
        val FACTORY: ApiError.Factory<ErrorResponse> =
            object : ApiError.Factory<ErrorResponse> {
                override fun create(error: ErrorResponse): ApiError {
                    // Matching is an exact string comparison on the code; any code not listed,
                    // including a null one, yields the shared unknown error.
                    return values().find { it.code == error.code } ?: UnknownError.DEFAULT
                }
            }
    }
}
