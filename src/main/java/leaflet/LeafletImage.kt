package leaflet

import com.google.gson.annotations.SerializedName

/**
 * The "images" object of a catalog from the leaflet service (v2 catalogs); its "view" image is the
 * cover shown for the catalog.
 */
data class LeafletImage(
    @SerializedName("view") val url: String,
)
