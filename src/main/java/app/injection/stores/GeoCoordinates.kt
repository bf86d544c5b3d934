package app.injection.stores

import com.google.gson.annotations.SerializedName

/**
 * Gson mapping of a store location's "geoCoordinates", in degrees.
 */
data class GeoCoordinates(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
)
