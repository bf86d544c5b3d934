package auth

import kotlinx.serialization.Serializable

/**
 * The app's OpenID Connect client registration: its id and the redirect URIs the sign-in server
 * accepts for it. Decoded as part of OpenIDConnectData.
 */
@Serializable
data class Client(
    val clientId: String,
    val redirectUris: List<String>,
)
