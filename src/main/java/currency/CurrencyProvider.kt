package currency

/**
 * A currency provider that looks up [Currency] instances by their code.
 */
interface CurrencyProvider {

    /***
     * Finds the [Currency] with the specified [code] string.
     *
     * @param code The currency code string (e.g. 'USD', 'COP').
     * @return The [Currency] for the [code].
     */
    fun findCurrency(code: String): Currency

}
