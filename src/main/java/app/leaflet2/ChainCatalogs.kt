/*
 * Pairs a chain with the list of leaflet catalogs that belong to it.
 */
package app.leaflet2

import com.ixtafen.stores.domain.Chain

data class ChainCatalogs(val chain: Chain, val leafletCatalogs: List<LeafletCatalog>)
