/*
 * Small extensions for checking money format decimals and for the casing of a currency's short
 * form.
 */
package currency

import java.text.DecimalFormat
import java.util.Locale

fun MoneyFormatProvider.hasFixedDecimals(): Boolean {
    // Returns true only if a DecimalFormat pattern lacks ".##"; any other format returns false.
    return (numberFormat as? DecimalFormat)?.toPattern()?.let { !it.contains(".##") } ?: false
}

fun Currency.shortFormUppercase(): String {
    return this.shortForm.uppercase(Locale.ROOT).replace(".", "")
}

fun Currency.shortFormLowercase(): String {
    return this.shortForm.lowercase(Locale.ROOT)
}
