/*
 * Holds the token fields of an authentication response, mapped from their JSON names through Gson;
 * getBearerToken prefixes the access token with "Bearer ".
 */
package dk.meldenia.coopplus.core.auth

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AuthToken(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Int = -1
) {
    fun getBearerToken() = "Bearer $accessToken"
}
