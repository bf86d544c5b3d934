package app.converter2

import org.threeten.bp.Instant

/**
 * Room column converter: an Instant is stored as its ISO-8601 text (e.g. "2026-12-14T10:00:00Z").
 */
class InstantConverter {

    fun instantToString(instant: Instant?): String? = instant?.toString()

    fun stringToInstant(value: String?): Instant? = value?.let { Instant.parse(it) }
}
