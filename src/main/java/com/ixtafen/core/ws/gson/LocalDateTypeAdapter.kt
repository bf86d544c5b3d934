/*
 * Gson adapter that turns LocalDate into a JSON string and back with the shared ISO parse and
 * format extensions.
 */
package com.ixtafen.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDate
import app.extensions.formatIsoLocalDate
import app.extensions.parseIsoLocalDate

internal class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {
    override fun read(reader: JsonReader): LocalDate {
        // The whole string goes to the parser uncut, unlike the date-time and instant adapters.
        return reader.nextString()
                .parseIsoLocalDate()
    }

    override fun write(writer: JsonWriter, value: LocalDate) {
        writer.value(value.formatIsoLocalDate())
    }
}
