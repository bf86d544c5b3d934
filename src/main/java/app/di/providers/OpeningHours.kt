package app.di.providers

import org.threeten.bp.b_2

/**
 * Each entry pairs its text with its own fromDate and toDate.
 */
data class OpeningHours(
    val text: String,
    val fromDate: b_2,
    val toDate: b_2,
)
