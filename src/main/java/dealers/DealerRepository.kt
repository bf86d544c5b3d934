package dealers

import app.leaflet2.LeafletCatalog
import io.reactivex.a0_2

interface DealerRepository {
    /**
     * Looks up catalogs for the given dealer ids, delivered asynchronously.
     */
    fun findDealers(dealerIds: List<String>): a0_2<List<LeafletCatalog>>
}
