package com.ixtafen.core.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

/**
 * Error body of the web APIs that name their errors, e.g.
 * `{"name": "ListNotFound", "description": "...", "params": {"maxCount": 5}}`.
 */
@Serializable
class NamedApiError(
    @SerialName("name") val name: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("code") val code: String? = null,
    @SerialName("params") val params: Map<String, JsonElement> = emptyMap(),
) {
    /** URL of the request that got this error; set by the handler that decodes it. */
    @Transient
    var requestUrl: String? = null

    val errorName: String?
        get() = name

    val errorDescription: String?
        get() = description

    override fun toString(): String = "NamedApiError(name=$name, description=$description, code=$code, params=$params)"
}
