/*
 * Lets kotlinx.serialization JSON read and write untyped values by going through JsonElement and
 * the fromJsonElement and toJsonElement converters.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

class AnySerializer : KSerializer<Any> {
    override val descriptor = buildClassSerialDescriptor("Any")

    override fun deserialize(decoder: Decoder): Any {
        // This works only with a JSON decoder, and a JSON null becomes an empty string because the
        // result type is non-null.
        return fromJsonElement((decoder as JsonDecoder).decodeJsonElement())?: ""
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val jsonElement = value.toJsonElement()
        (encoder as JsonEncoder).encodeJsonElement(jsonElement)
    }
}
