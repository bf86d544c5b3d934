/*
 * Postal address of a store as parsed from JSON, with every field nullable.
 */
package app.injection.stores

import com.google.gson.annotations.SerializedName

/**
 * The JSON key geoCoordinates maps to coordinatesModel, which toLocation turns into Coordinates
 * only when present.
 */
data class LocationModel(
    @SerializedName("country")
    val country: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("streetNumber")
    val streetNumber: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("geoCoordinates")
    val coordinatesModel: GeoCoordinates?
)
