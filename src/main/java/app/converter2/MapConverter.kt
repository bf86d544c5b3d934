package app.converter2

import androidx.room.TypeConverter
import app.serialization.fromJsonElement
import app.serialization.toJsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Lets Room store a map of plain values (strings, numbers, booleans, lists, maps) as a JSON object.
 */
class MapConverter {
    @TypeConverter
    fun toJson(value: Map<String, Any>?): String? = value?.toJsonElement()?.toString()

    @TypeConverter
    fun fromJson(value: String?): Map<String, Any>? = value?.let { text ->
        @Suppress("UNCHECKED_CAST")
        (fromJsonElement(Json.parseToJsonElement(text) as JsonObject) as Map<String, Any>)
    }
}
