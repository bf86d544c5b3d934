package currency

import java.text.NumberFormat

/**
 * A Money format provider for defines common operations to formats amounts to target format.
 */
interface MoneyFormatProvider {

    val digits: Int

    /**
     * hasFixedDecimals inspects this pattern, and only when it is a DecimalFormat.
     */
    val numberFormat: NumberFormat

    /***
     * Formats the specified [amount] with the specified [digits] and [symbol]
     * currency symbol.
     *
     *
     * @param amount The monetary amount to be formatted.
     * @param digits To defined the fraction digits to formats.
     * @param symbol The currency symbol to prepend to formatted amount.
     *
     * @return The formatted amount string.
     */
    fun format(
            amount: Number,
            digits: Int = 2,
            symbol: String? = null): String
}
