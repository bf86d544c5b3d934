/*
 * One opening-hours entry: display text plus the date-time span it covers.
 */
package app.di.providers

import org.threeten.bp.LocalDateTime

data class OpeningHours(
    val text: String,
    val fromDate: LocalDateTime,
    val toDate: LocalDateTime,
)
