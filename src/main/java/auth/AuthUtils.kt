/*
 * Scope constants, plus a helper that turns the user property store's attribute stream into a flow
 * of decoded OIDC data.
 */
package auth

import app.core2.UserPropertiesStore
import app.serialization.toJsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

val NO_SCOPES = setOf<String>()
val DEFAULT_SCOPES = setOf(
    "offline_access",
    "openid",
)

/**
 * Each attribute emission is decoded from its "oidc" entry. If that key is missing, the !! throws
 * NullPointerException, which terminates the flow.
 */
fun UserPropertiesStore.getOpenIDConnectData(json: Json): Flow<OpenIDConnectData> {
    return this.observeAttributes().asFlow().map { attributes ->
        val oidcData = attributes["oidc"]!!
        json.decodeFromJsonElement<OpenIDConnectData>(oidcData.toJsonElement())
    }
}

/** Audiences and scopes of the main (sign-in) token: no audience, the OpenID scopes. */
val mainTokenAudiences: Set<String> = NO_SCOPES
val mainTokenScopes: Set<String> = DEFAULT_SCOPES
