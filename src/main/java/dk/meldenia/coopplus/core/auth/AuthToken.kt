package dk.meldenia.coopplus.core.auth

import a8.c_2
import androidx.annotation.Keep

/**
 * Keeps names intact under shrinking so the serialized field names still map.
 */
@Keep
data class AuthToken(
    @c_2("access_token") val accessToken: String? = null,
    @c_2("id_token") val idToken: String? = null,
    @c_2("refresh_token") val refreshToken: String? = null,
    @c_2("expires_in") val expiresIn: Int = -1
) {
    /**
     * Gives "Bearer null" when accessToken is null.
     */
    fun getBearerToken() = "Bearer $accessToken"
}
