/*
 * Wraps a network token with the audiences and scopes it was granted for and the second it was
 * stored, so that its expiry can be judged later.
 */
package auth2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network2.AuthToken

@Serializable
@SerialName("com.ixtafen.auth.data.AuthTokenExtended")
data class AuthTokenExtended(
    val token: AuthToken,
    val audiences: Set<String>,
    val scopes: Set<String>,
    @SerialName("auth_time")
    val authTime: Long,
) {
    companion object {
        fun create(token: AuthToken, audiences: Set<String>, scopes: Set<String>): AuthTokenExtended {
            return AuthTokenExtended(token, audiences, scopes, currentTimeSeconds())
        }

        fun currentTimeSeconds() = (System.currentTimeMillis() / 1000)
    }

    fun isExpired(): Boolean {
        // Expiry is strictly after authTime plus expiresIn: with authTime 1000 and expiresIn 3600
        // the token is expired from second 4601.
        return currentTimeSeconds() > authTime + token.expiresIn
    }
}
