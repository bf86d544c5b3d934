package leaflet

import org.threeten.bp.LocalDateTime
import q8.c_2

/**
 * The key "images" maps to a single LeafletImage, not a list; only label may be null.
 */
internal data class LeafletCatalogModel(
    @c_2("id") val id: String,
    @c_2("dealer_id") val dealerId: String,
    @c_2("run_from") val validFrom: LocalDateTime,
    @c_2("run_till") val validTo: LocalDateTime,
    @c_2("images") val image: LeafletImage,
    @c_2("label") val label: String?,
)
