package app.di.providers

/**
 * A geographic position in degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
