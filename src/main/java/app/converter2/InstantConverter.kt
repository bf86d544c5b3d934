package app.converter2

import androidx.room.TypeConverter
import org.threeten.bp.Instant

/**
 * Lets Room store an [Instant] as its ISO-8601 text (e.g. "2024-01-31T10:15:30Z").
 */
class InstantConverter {
    @TypeConverter
    fun instantToString(value: Instant?): String? = value?.toString()

    @TypeConverter
    fun stringToInstant(value: String?): Instant? = value?.let { Instant.parse(it) }
}
