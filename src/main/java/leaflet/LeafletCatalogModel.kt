/*
 * Holds one leaflet catalog as Gson reads it from JSON, with run_from and run_till mapped to the
 * validity fields. The label is the only nullable field.
 */
package leaflet

import org.threeten.bp.LocalDateTime
import com.google.gson.annotations.SerializedName

data class LeafletCatalogModel(
    @SerializedName("id") val id: String,
    @SerializedName("dealer_id") val dealerId: String,
    @SerializedName("run_from") val validFrom: LocalDateTime,
    @SerializedName("run_till") val validTo: LocalDateTime,
    @SerializedName("images") val image: LeafletImage,
    @SerializedName("label") val label: String?,
)
