package app.injection.norvera

import app.leaflet2.LeafletCatalog
import com.ixtafen.tallerio.data.web.NorveRaWebService
import dealers.DealerRepository
import io.reactivex.Single
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import leaflet.LeafletCatalogModel
import leaflet.toDomainList

class NorveRaLeafletRepository @Inject constructor(private val norveRaWebService: NorveRaWebService) : DealerRepository {

    /**
     * The network call and the mapping both run on the io scheduler, since subscribeOn applies to
     * the whole chain.
     */
    override fun findDealers(dealerIds: List<String>): Single<List<LeafletCatalog>> {
        return norveRaWebService.fetchLeafletCatalogs(dealerIds)
            .map { mapTallerio(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * toDomainList (leaflet.LeafletCatalogMapping) does the conversion to LeafletCatalog.
     */
    private fun mapTallerio(list: List<LeafletCatalogModel>) = list.toDomainList()
}
