/*
 * Keeps granted tokens as one JSON-encoded set in an encrypted preference file, with an in-memory
 * copy loaded on first use. Loading drops unrecoverable tokens from memory only, and the stored
 * JSON keeps them until the next save rewrites it. Each save replaces at most one covering token
 * and then writes the whole set back. Lookups return the first token whose audiences and scopes
 * include the requested ones.
 */
package auth2

import javax.inject.Inject
import android.content.Context
import app.prefs.PreferenceStore
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.AppLogger
import network2.AuthToken

class AuthTokenStore @Inject constructor(
        context: Context,
        private val json: Json,
) : PreferenceStore(context.openEncrypted("preferences.auth.encrypted")),
        AuthTokenRepository {

    private var authTokensJson by stringPreference("auth_tokens")

    /**
     * This is lazy, so the preference is read and decoded only when a token operation first
     * touches the set.
     */
    private val tokens by lazy {
        loadValidTokens().toMutableSet()
    }

    private fun saveTokens(tokens: Set<AuthTokenExtended>) {
        authTokensJson = json.encodeToString(tokens)
    }

    private fun loadValidTokens(): Set<AuthTokenExtended> {
        val savedTokens = authTokensJson
        val tokens: Set<AuthTokenExtended> = if (savedTokens != null) {
            json.decodeFromString(savedTokens)
        } else {
            setOf()
        }
        return tokens.filter(::isValid).toSet()
    }

    /**
     * Finds an AuthToken that contains all requested audiences and scopes.
     */
    override fun findToken(audiences: Set<String>, scopes: Set<String>): AuthTokenExtended? {
        // With both sets empty every token would match, so nothing is returned; an empty audience
        // set alone still matches on scopes.
        if (audiences.isEmpty() && scopes.isEmpty()) {
            return null
        }
        return tokens.find {
            it.audiences.containsAll(audiences) && it.scopes.containsAll(scopes)
        }.also { token ->
            AppLogger.debug("getAuthToken: $audiences scopes: $scopes found: ${token != null}")
        }
    }

    override fun saveToken(token: AuthTokenExtended) {
        AppLogger.debug("saveAuthToken: audiences: ${token.audiences} scopes: ${token.scopes}")
        // The removed token may be broader: saving audiences {a} replaces a stored token for {a,
        // b}.
        findToken(token.audiences, token.scopes)?.also {
            tokens.remove(it)
        }
        tokens.add(token)
        saveTokens(tokens)
    }

    override fun clearTokens() {
        clear()
        tokens.clear()
    }

    override fun saveToken(audiences: Set<String>, scopes: Set<String>, token: AuthToken) {
        val authToken = AuthTokenExtended.create(token, audiences, scopes)
        saveToken(authToken)
    }

    private fun isValid(token: AuthTokenExtended): Boolean {
        if (token.isExpired() && token.token.refreshToken.isNullOrEmpty() && token.token.idToken.isNullOrEmpty()) {
            // This token is expired and has neither a refresh token nor an id token, which makes it unrecoverable.
            // There's no need to keep it around.
            return false
        }
        return true
    }

    companion object
}
