/*
 * Shared date formatters for parsing and display. Each pattern formatter takes the locale and zone
 * from regionSettings once, when the object first loads, so later changes to regionSettings only
 * reach formatters made afterwards through createFormatter.
 */
package app.display

import app.core2.regionSettings
import org.threeten.bp.ZoneOffset
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

object DateFormats {
    /**
     * Full ISO-8601 Format Date & Time (e.g. `2013-07-29T13:30:28.549Z`)
     */
    val isoDateTime: DateTimeFormatter =
        DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .append(DateTimeFormatter.ISO_LOCAL_DATE).appendLiteral('T').append(DateTimeFormatter.ISO_LOCAL_TIME).optionalStart()
            .appendLiteral('Z').toFormatter()
            .withChronology(IsoChronology.INSTANCE).withZone(ZoneOffset.UTC)

    /**
     * EEE gives the short name of the weekday and EEEE the full name.
     */
    private val dayOfWeekShort = createFormatter("EEE")
    private val dayOfWeekFull = createFormatter("EEEE")
    private val dayOfWeekTime = createFormatter("EEEE HH.mm")
    val dayMonthShort = createFormatter("d. MMM")
    private val dayMonthLong = createFormatter("d. MMMM")
    private val timeDayMonth = createFormatter("HH:mm d. MMM")
    val monthYear = createFormatter("MMMM yyyy")
    val time = createFormatter("HH:mm")
    /**
     * The bracketed sections are optional, so this parses a date alone, a date with a time, or a
     * date with a time and milliseconds.
     */
    private val isoLocalDateTime = createFormatter("yyyy-MM-dd[ HH:mm:ss[.SSS]]")
    /**
     * JvmField exposes the formatter to Java callers as a plain static field, with no getter.
     */
    @JvmField
    val dateLong = createFormatter("d. MMMM yyyy")
    @JvmField
    val dateShort = createFormatter("d. MMM yyyy")
    @JvmField
    val dateTimeLong = createFormatter("d. MMMM yyyy HH:mm")

    /**
     * Reads regionSettings on every call, so each new formatter uses the current locale and zone.
     */
    fun createFormatter(pattern: String): DateTimeFormatter =
        DateTimeFormatterBuilder().appendPattern(pattern).toFormatter(regionSettings.locale).withZone(regionSettings.zoneId)

    private var isoDate = createFormatter("yyyy-MM-dd")
}
