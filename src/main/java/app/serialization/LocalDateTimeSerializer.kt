/*
 * Serializes a LocalDateTime as a string through the app's formatLocalDateTime and
 * parseLocalDateTime extensions.
 */
package app.serialization

import app.extensions.formatLocalDateTime
import app.extensions.parseLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.LocalDateTime

class LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)
    /**
     * Only the first 19 characters are parsed, so 2020-01-02T03:04:05.678 becomes
     * 2020-01-02T03:04:05 and fractions or offsets are dropped.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime = decoder.decodeString().take(19).parseLocalDateTime()
    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.formatLocalDateTime())
    }
}
