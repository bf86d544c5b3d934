package currency

/**
 * Represents a currency.
 */
data class Currency(val code: String, val shortForm: String)
