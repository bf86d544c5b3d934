/*
 * Postal address with optional coordinates. Every field defaults to null, and the address
 * formatting extensions skip missing ones.
 */
package app.di.providers

data class Location(
    val country: String? = null,
    val city: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
    val postalCode: String? = null,
    val coordinates: Coordinates? = null,
)
