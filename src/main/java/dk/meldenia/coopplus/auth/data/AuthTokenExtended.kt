/*
 * Wraps an auth token with the audiences and scopes it was requested for and the second at which
 * it was stored. Expiry is then judged by adding the token's expiresIn to that second. JsonName
 * keys fix the serialized field names.
 */
package dk.meldenia.coopplus.auth.data

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.auth.AuthToken
import serialization.JsonName

@Keep
data class AuthTokenExtended(
    @JsonName("token") val token: AuthToken,
    @JsonName("audiences") val audiences: Set<String>,
    @JsonName("scopes") val scopes: Set<String>,
    @JsonName("auth_time") val authTime: Long
) {

    companion object {
        /**
         * authTime is read when create runs, so any delay between receiving the token and this
         * call is counted against its lifetime.
         */
        fun create(token: AuthToken, audiences: Set<String>, scopes: Set<String>) =
            AuthTokenExtended(
                token = token,
                audiences = audiences,
                scopes = scopes,
                authTime = currentTimeSeconds()
            )

        // Seconds since the epoch, the unit used for authTime and expiresIn
        fun currentTimeSeconds(): Long {
            return System.currentTimeMillis().div(1000)
        }
    }

    /**
     * Strictly greater than the limit, so with authTime 1000 and expiresIn 3600 the token is still
     * valid at 4600 and expired from 4601 on.
     */
    val isExpired: Boolean get() = currentTimeSeconds() > authTime.plus(token.expiresIn)
}
