package app.format

import app.extensions.formatWithDigits
import app.extensions.isWholeNumber

/**
 * Only exactly 0.25 and 0.5 become fractions; a value such as 0.75 falls through to decimal
 * formatting.
 */
fun Float.toFraction(): String {
    return when {
        this == 0.25f -> "1/4"
        this == 0.5f -> "1/2"
        // Whole numbers get no decimal digit, all others one
        else -> formatWithDigits(digits = if (!isWholeNumber()) 1 else 0)
    }
}
