/*
 * Describes a discount as a type string paired with a float value.
 */
package app.coupons

data class Discount(val type: String, val value: Float)
