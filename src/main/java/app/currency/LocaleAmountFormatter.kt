/*
 * Formats amounts with a fixed grouped pattern, using comma as the decimal separator and dot as
 * the grouping separator whatever the locale. numberFormat builds a fresh DecimalFormat on each
 * read, so format can set its fraction digits without changing shared state. digits reports the
 * pattern's two fraction digits.
 */
package app.currency

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import currency.MoneyFormatProvider
import app.core2.RegionSettings

class LocaleAmountFormatter(private val localeProvider: RegionSettings) : MoneyFormatProvider {

    private val maxDigits: Int get() = numberFormat.maximumFractionDigits

    override fun format(amount: Number, digits: Int, symbol: String?): String {
        val decimalFormat = numberFormat.apply {
            minimumFractionDigits = digits
            maximumFractionDigits = digits
        }
        // Example: 1234.5 with digits 2 and symbol "RON" gives "1.234,50 RON"; a null symbol
        // appends nothing.
        return decimalFormat.format(amount) + symbol?.let { " $it" }.orEmpty()
    }

    override val numberFormat: NumberFormat get() {
        val decimalFormat = NumberFormat.getInstance(localeProvider.locale) as DecimalFormat
        decimalFormat.applyPattern("###,##0.00")
        val symbols = DecimalFormatSymbols(localeProvider.locale)
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = '.'
        decimalFormat.decimalFormatSymbols = symbols
        return decimalFormat
    }

    override val digits: Int get() = maxDigits

}
