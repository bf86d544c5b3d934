/*
 * Gson adapter that reads and writes Instant as a JSON string through the shared parse and format
 * extensions.
 */
package com.ixtafen.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.Instant
import app.extensions.formatInstant
import app.extensions.parseInstant

internal class UTCTypeAdapter : TypeAdapter<Instant>() {
    override fun read(reader: JsonReader): Instant {
        // Only the first 23 characters reach the parser, so any longer string is cut before
        // parsing.
        return reader.nextString()
                .take(23)
                .parseInstant()
    }

    override fun write(writer: JsonWriter, value: Instant) {
        writer.value(value.formatInstant())
    }
}
