/*
 * Serializable web-service settings: only baseUrl is required, while auth, subscription key and
 * the read and write timeouts default to null when absent.
 */
package app.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.core.remoteconfig.WebServiceConfigModel")
data class WebServiceConfigModel(
    val baseUrl : String,

    val auth: AuthConfigModel? = null,

    val subscriptionKey: String? = null,

    val readTimeout: Long? = null,

    val writeTimeout: Long? = null,
)
