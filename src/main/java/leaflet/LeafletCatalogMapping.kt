/*
 * Maps parsed leaflet catalog models, one at a time or as a list, into domain catalogs that keep
 * only the image URL.
 */
package leaflet

import app.leaflet2.LeafletCatalog
import org.threeten.bp.ZoneOffset

internal fun LeafletCatalogModel.toDomain(): LeafletCatalog {
    return LeafletCatalog(
        id = id,
        dealerId = dealerId,
        validFrom = validFrom.toInstant(ZoneOffset.UTC),
        validTo = validTo.toInstant(ZoneOffset.UTC),
        imageUrl = image.url,
    )
}

internal fun List<LeafletCatalogModel>.toDomainList(): List<LeafletCatalog> {
    return map { it.toDomain() }
}
