package app.extensions

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Convert a Map<String, String> to a Bundle
 */
fun Map<String, String>.toBundle(): Bundle = bundleOf(*map { Pair(it.key, it.value) }.toTypedArray())

/**
 * Append an optional query parameter.
 * @param key The key.
 * @param value The value or null.
 */
fun Uri.Builder.appendOptionalQueryParameter(key: String, value: String?): Uri.Builder {
    // A null value leaves the builder unchanged rather than adding the key with an empty value.
    if (value != null) {
        appendQueryParameter(key, value)
    }
    return this
}

/**
 * Uses titlecase, which for some characters is not the same as uppercase.
 */
fun String.capitalize(): String {
    return this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase() else it.toString()
    }
}

/**
 * Lowercases the first character using the root locale and keeps the rest unchanged.
 */
fun String.decapitalize(): String =
        if (this.isNotEmpty()) this[0].toString().lowercase() + this.substring(1) else this
