/*
 * Serializable pairing of endpoint configuration with a Client, decoded from the "oidc" user
 * attribute.
 */
package auth

import kotlinx.serialization.Serializable

@Serializable
data class OpenIDConnectData(
    val configuration: OpenIDConnectConfig,
    val client: Client,
)
