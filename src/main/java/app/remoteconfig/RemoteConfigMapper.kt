/*
 * Turns one raw endpoint entry into a WebServiceConfig: convert it to a JSON element, decode it as
 * WebServiceConfigModel, then fill absent fields with defaults.
 */
package app.remoteconfig

import app.network.WebServiceConfig
import app.serialization.toJsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

fun Any.decodeConfig(json: Json): WebServiceConfig {
    return json.decodeFromJsonElement(
            deserializer = json.serializersModule.serializer<WebServiceConfigModel>(),
            element = this.toJsonElement())
            .toConfig()
}

fun WebServiceConfigModel.toConfig(): WebServiceConfig {
    // Missing auth gives no audiences, and missing timeouts become 10000 each; for example, a null
    // readTimeout maps to 10000L.
    return WebServiceConfig(
            baseUrl = this.baseUrl,
            subscriptionKey = this.subscriptionKey,
            audiences = this.auth?.audiences ?: emptySet(),
            readTimeout = this.readTimeout ?: 10000L,
            writeTimeout = this.writeTimeout ?: 10000L
    )
}
