/*
 * Serializable holder for an issuer and its authorization and token endpoints.
 */
package auth

import kotlinx.serialization.Serializable

@Serializable
data class OpenIDConnectConfig(
    val issuer: String,
    val authorizationEndpoint: String,
    val tokenEndpoint: String,
)
