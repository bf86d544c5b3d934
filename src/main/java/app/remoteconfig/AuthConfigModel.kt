/*
 * Serializable model holding the set of audience strings for auth configuration.
 */
package app.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.core.remoteconfig.AuthConfigModel")
data class AuthConfigModel(val audiences: Set<String>)
