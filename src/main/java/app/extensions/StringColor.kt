/*
 * Parses a color, adding a missing '#', and returns null for empty or invalid input.
 */
package app.extensions

import android.graphics.Color

fun String.parseColorOrNull(): Int? = try {
    if (isEmpty()) null else Color.parseColor(if (firstOrNull() == '#') this else "#$this")
} catch (e: IllegalArgumentException) {
    null
}
