/*
 * Extension functions that turn a Location into display text. Null or empty parts are left out, so
 * no stray separators or spaces appear.
 */
package app.di.providers

fun Location.formatCityLine(
    separator: String = ", ",
): String {
	return if (city.isNullOrEmpty()) {
		formatStreetLine()
	} else {
		val street = formatStreetLine()
		// The separator only follows a non-empty street. For example, street "A 5" and city "B"
		// give "A 5, B".
		val streetWithDelimiter = if (street.isEmpty()) "" else "$street$separator"
		"$streetWithDelimiter$city"
	}
}

fun Location.formatStreetLine(): String {
	val street = street ?: ""
	return "$street${if (streetNumber.isNullOrEmpty()) "" else " $streetNumber"}"
}

fun Location.formatFullAddress(): String {
	val postalCode = if (postalCode.isNullOrEmpty()) "" else "$postalCode "
	val city = city ?: ""
	val zipWithCity = "$postalCode$city"
	val street = formatStreetLine()
	return street + if (zipWithCity.isEmpty()) "" else "\n$zipWithCity"
}
