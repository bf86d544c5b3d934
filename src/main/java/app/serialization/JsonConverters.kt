/*
 * Converts between kotlinx JSON trees and plain Kotlin values. fromJsonElement yields null,
 * Boolean, Long, Double, String, Map or List, and toJsonElement reverses this, reading the
 * properties of other objects by reflection.
 */
package app.serialization

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

fun fromJsonElement(element: JsonElement): Any? {
    return when (element) {
        is JsonNull -> null
        is JsonPrimitive -> element.contentOrNull?.let {
            // This tries a strict boolean, then Long, then Double, and otherwise keeps the text,
            // whether or not it was quoted: 42 becomes a Long, 1.5 a Double, and "true" a Boolean.
            it.toBooleanStrictOrNull() ?: it.toLongOrNull() ?: it.toDoubleOrNull() ?: it
        }
        is JsonObject -> element.entries.associate { it.key to fromJsonElement(it.value) }
        is JsonArray -> element.map { fromJsonElement(it) }
    }
}

fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    is List<*> -> JsonArray(map { it.toJsonElement() })
    is Map<*, *> -> JsonObject(entries.associate { (k, v) -> k.toString() to v.toJsonElement() })
    else -> {
        // Прочие объекты: свойства читаются через рефлексию
        val kClass = this::class
        val properties = kClass.memberProperties
        JsonObject(
            properties.associate { prop ->
                prop.isAccessible = true
                prop.name to prop.getter.call(this).toJsonElement()
            }
        )
    }
}
