/*
 * Serializes a LocalDate as a string through the app's formatLocalDate and parseLocalDate
 * extensions, so the text layout is whatever those define. The whole decoded string is parsed,
 * with nothing cut off.
 */
package app.serialization

import app.extensions.formatLocalDate
import app.extensions.parseLocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDate

class LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): LocalDate = decoder.decodeString().parseLocalDate()
    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.formatLocalDate())
    }
}
