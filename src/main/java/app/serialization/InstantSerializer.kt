/*
 * Maps an Instant to and from a string through the app's formatInstant and parseInstant
 * extensions.
 */
package app.serialization

import app.extensions.formatInstant
import app.extensions.parseInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.Instant

class InstantSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
    /**
     * Only the first 23 characters are parsed, so 2020-01-02T03:04:05.678Z keeps
     * 2020-01-02T03:04:05.678 and the trailing zone letter is dropped.
     */
    override fun deserialize(decoder: Decoder): Instant = decoder.decodeString().take(23).parseInstant()
    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.formatInstant())
    }
}
