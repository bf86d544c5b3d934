/*
 * Holds one leaflet catalog and its validity window, plus a comparator that ranks currently valid
 * catalogs first.
 */
package app.leaflet2

import org.threeten.bp.Instant

data class LeafletCatalog(
    val id: String,
    val dealerId: String,
    val validFrom: Instant,
    val validTo: Instant,
    val imageUrl: String,
) {
    companion object {
        // Currently valid catalogs come first
        private val ACTIVE_FIRST_ORDER =
            compareByDescending<LeafletCatalog> { it.isValidNow }

        fun getActiveFirstOrder(): Comparator<LeafletCatalog> {
            return ACTIVE_FIRST_ORDER
        }
    }

    val isValidNow: Boolean
        get() = validFrom.isBefore(Instant.now()) && validTo.isAfter(Instant.now())

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
