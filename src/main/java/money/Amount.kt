/*
 * Holds a money value as a currency string and a Float amount.
 */
package money

data class Amount(val currency: String, val value: Float)
