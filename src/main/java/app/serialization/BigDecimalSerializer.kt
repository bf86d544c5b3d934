/*
 * Stores a BigDecimal as a JSON double, so values pass through Double precision in both
 * directions.
 */
package app.serialization

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.DOUBLE)
    /**
     * Building from the double's string keeps 0.1 as BigDecimal 0.1 rather than its exact binary
     * expansion.
     */
    override fun deserialize(decoder: Decoder) = BigDecimal(decoder.decodeDouble().toString())
    override fun serialize(encoder: Encoder, value: BigDecimal) = encoder.encodeDouble(value.toDouble())
}
