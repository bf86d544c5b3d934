/*
 * Looks up catalogs by dealer ids and delivers the list asynchronously as an RxJava Single.
 */
package dealers

import app.leaflet2.LeafletCatalog
import io.reactivex.Single

interface DealerRepository {
    fun findDealers(dealerIds: List<String>): Single<List<LeafletCatalog>>
}
