/*
 * Parses and formats threeten dates and times, defaulting to the shared DateFormats.isoDateTime
 * formatter. Instants are turned into LocalDateTime values in the regionSettings zone, and the
 * same-day and today checks compare only the calendar dates of those values. The parameterless
 * pair of parse and format helpers uses the fixed ISO local formats instead.
 */
package app.extensions

import app.core2.regionSettings
import app.display.DateFormats
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

fun String.parseInstant(
    formatter: DateTimeFormatter = DateFormats.isoDateTime
): Instant = ZonedDateTime.parse(this, formatter).toInstant()

fun String.parseLocalDate(
    formatter: DateTimeFormatter = DateFormats.isoDateTime
): LocalDate = LocalDate.parse(this, formatter)

fun String.parseZonedDateTime(
    formatter: DateTimeFormatter = DateFormats.isoDateTime
): LocalDateTime = LocalDateTime.parse(this, formatter)

fun Instant.formatInstant(
    formatter: DateTimeFormatter = DateFormats.isoDateTime
): String = ZonedDateTime.ofInstant(this, ZoneOffset.UTC).format(formatter)

fun LocalDate.formatLocalDate(formatter: DateTimeFormatter = DateFormats.isoDateTime): String =
    atStartOfDay().format(formatter)

fun LocalDateTime.formatZonedDateTime(
    formatter: DateTimeFormatter = DateFormats.isoDateTime
): String = format(formatter)

fun Instant?.formatInstantOrEmpty(
    formatter: DateTimeFormatter = DateFormats.isoDateTime
): String = this?.let(formatter::format).orEmpty()

fun todayAtMidnight(): LocalDateTime = LocalDateTime.of(todayDate(), LocalTime.MIDNIGHT)

fun Instant.isSameDay(other: Instant): Boolean {
    return this.toZonedDateTime().isSameZonedDay(other.toZonedDateTime())
}

fun LocalDateTime.isSameZonedDay(
    other: LocalDateTime?
): Boolean = other?.let { toLocalDate().isEqual(it.toLocalDate()) } == true

fun Instant.isToday(): Boolean = this.toZonedDateTime().isTodayZoned()

fun LocalDateTime.isTodayZoned(): Boolean = isSameZonedDay(nowZoned())

// True when this instant lies after the moment 24 hours ago.
fun Instant.isWithinLast24Hours(): Boolean = isAfter(Instant.now().minus(Duration.ofDays(1)))

/**
 * Today is taken in the regionSettings zone, not the device default.
 */
fun todayDate(): LocalDate = LocalDate.now(regionSettings.zoneId)

fun nowZoned(): LocalDateTime = LocalDateTime.now(regionSettings.zoneId)

fun Instant.toLocalDate(): LocalDate = toZonedDateTime().toLocalDate()

fun Instant.toZonedDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(this, regionSettings.zoneId)

/**
 * ISO local date-time without zone, e.g. "2024-01-31T10:15:30".
 */
fun String.parseLocalDateTime(): LocalDateTime = LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

fun LocalDateTime.formatLocalDateTime(): String = format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

/**
 * ISO date, e.g. "2024-01-31".
 */
fun String.parseIsoLocalDate(): LocalDate = LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)

fun LocalDate.formatIsoLocalDate(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)
