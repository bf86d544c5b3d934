package com.ixtafen.core.ws.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * ZonedDateTime as an ISO-8601 date-time with its offset (and zone id, if any), e.g.
 * "2026-12-01T10:15:30+01:00": the receipts' purchase times (receipt.ReceiptItem.purchaseTimestamp).
 */
internal class ZonedDateTimeTypeAdapter : TypeAdapter<ZonedDateTime>() {
    override fun read(reader: JsonReader): ZonedDateTime =
        ZonedDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_ZONED_DATE_TIME)

    override fun write(writer: JsonWriter, value: ZonedDateTime) {
        writer.value(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(value))
    }
}
