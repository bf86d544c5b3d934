package app.di.providers

/**
 * A point on the map in degrees, as the stores service and the map use it.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
