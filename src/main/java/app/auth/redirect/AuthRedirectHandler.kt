package app.auth.redirect

import javax.inject.Inject
import android.net.Uri
import com.ixtafen.auth.data.AuthWebService
import com.ixtafen.auth.domain.AccessDeniedException
import com.ixtafen.auth.domain.AuthApiException
import com.ixtafen.auth.domain.AuthCodeMissingException
import com.ixtafen.auth.domain.StateMismatchException
import com.ixtafen.auth.domain.UserBlockedException
import com.ixtafen.core.auth.AuthConfig
import network2.AuthToken

class AuthRedirectHandler @Inject constructor(
    private val authWebService: AuthWebService
) {

    data class AuthenticationCode(
        val code: String,
        val codeVerifier: String,
    )

    /**
     * Attempts to parse the specified redirect URL and retrieve an auth code from it.
     */
    private fun parseRedirect(url: String, authConfig: AuthConfig): AuthenticationCode {
        /**
         * Error parameters are checked first, so an error redirect fails with its own exception
         * even when the state or code is wrong.
         */
        val uri = Uri.parse(url)

        // Check if redirect url has error parameter
        findAuthError(uri)?.let { error ->
            throw error
        }

        // Check if state is same as our authentication state
        val actualState = uri.getQueryParameter("state")
        /**
         * A missing state parameter gives null, which mismatches any non-null configured state.
         */
        if (actualState != authConfig.state) {
            throw StateMismatchException()
        }

        // Parse auth code
        val code = uri.getQueryParameter("code")
            ?: throw AuthCodeMissingException()

        /**
         * The verifier comes from the local config, never from the redirect URL.
         */
        return AuthenticationCode(code = code, codeVerifier = authConfig.codeVerifier)
    }

    /**
     * Looks for an error response in the specified uri.
     */
    private fun findAuthError(uri: Uri): Throwable? {
        // Missing parameters become empty strings, so an absent error yields no exception.
        val error = uri.getQueryParameter("error").orEmpty()
        val errorDescription = uri.getQueryParameter("error_description").orEmpty()
        val errorHint = uri.getQueryParameter("error_hint").orEmpty()

        return when {
            // Known error codes map to dedicated exceptions; any other non-empty code keeps its
            // description and hint.
            error == "user_blocked" -> UserBlockedException()
            error == "access_denied" -> AccessDeniedException()
            error.isNotEmpty() -> AuthApiException(
                error = error,
                description = errorDescription,
                hint = errorHint,
            )
            else -> null
        }
    }

    /**
     * Parses the redirect URL and exchanges the contained auth code for a token.
     */
    suspend fun exchangeCode(
        fullCallbackUrl: String,
        authConfig: AuthConfig,
    ): AuthToken {
        // Parsing throws before any network call when the redirect carries an error, a state
        // mismatch or no code.
        val authCode = parseRedirect(fullCallbackUrl, authConfig)
        return authWebService.getAuthToken(
            code = authCode.code,
            codeVerifier = authCode.codeVerifier,
        )
    }
}
