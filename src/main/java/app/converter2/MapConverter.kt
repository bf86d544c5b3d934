package app.converter2

import app.serialization.fromJsonElement
import app.serialization.toJsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Room column converter: a map of plain values (strings, numbers, booleans, lists, maps) is stored
 * as a JSON object.
 */
class MapConverter {

    fun toJson(map: Map<String, Any>?): String? = map?.toJsonElement()?.toString()

    /** Null or blank text reads back as an empty map; null values inside are dropped. */
    @Suppress("UNCHECKED_CAST")
    fun fromJson(value: String?): Map<String, Any> {
        if (value.isNullOrBlank()) return emptyMap()
        val element = Json.parseToJsonElement(value) as JsonObject
        return (fromJsonElement(element) as Map<String, Any?>).filterValues { it != null } as Map<String, Any>
    }
}
