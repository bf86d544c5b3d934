/*
 * Gson adapter that reads and writes LocalDateTime as a JSON string through the shared parse and
 * format extensions.
 */
package com.ixtafen.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDateTime
import app.extensions.formatLocalDateTime
import app.extensions.parseLocalDateTime

internal class LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime>() {
    override fun read(reader: JsonReader): LocalDateTime {
        // Only the first 19 characters reach the parser, so any longer string is cut before
        // parsing.
        return reader.nextString()
                .take(19)
                .parseLocalDateTime()
    }

    override fun write(writer: JsonWriter, value: LocalDateTime) {
        writer.value(value.formatLocalDateTime())
    }
}
