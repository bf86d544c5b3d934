package network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token endpoint's answer (OAuth 2 / OpenID Connect): access, id and refresh tokens and the
 * access token's lifetime in seconds. The same names are kept when it is stored.
 */
@Serializable
data class AuthToken(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("id_token") val idToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresIn: Int = -1,
) {
    /**
     * Gives "Bearer null" when accessToken is null.
     */
    fun getBearerToken() = "Bearer $accessToken"
}
