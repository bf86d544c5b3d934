/*
 * Turns a JSON object into an insertion-ordered map: arrays go to Gson as lists, nested objects
 * recurse here, and primitives become String, Boolean or a Long-or-Double number.
 */
package com.ixtafen.core.ws.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class MapDeserializer : JsonDeserializer<Map<String, Any>> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val jsonObject = json.asJsonObject
        // JSON null values match none of the branches, so their keys are left out of the map.
        for ((key, value) in jsonObject.entrySet()) {
            if (value.isJsonArray) {
                map[key] = context.deserialize<Any>(value, List::class.java)
            } else if (value.isJsonObject) {
                // Recursing through this same method returns nested objects as ordered maps with
                // the same rules.
                map[key] = deserialize(value, MutableMap::class.java, context)
            } else if (value.isJsonPrimitive) {
                val prim = value.asJsonPrimitive
                if (prim.isString) {
                    map[key] = prim.asString
                } else if (prim.isBoolean) {
                    map[key] = prim.asBoolean
                } else if (prim.isNumber) {
                    value.asStrictNumber()?.let { map[key] = it }
                }
            }
        }
        return map
    }

    // Parses as Long where possible, otherwise as Double
    private fun JsonElement.asStrictNumber(): Number? =
        this.asString.let { str ->
            str.toLongOrNull() ?: str.toDouble()
        }
}
