package app.di.core

import app.leaflet2.LeafletCatalog
import dealers.DealerRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Written from its callers (ChainCatalogsUseCase; the tree's ApiServiceFactory builds it from the
 * dealer repository): the leaflet catalogs of the given leaflet dealers.
 */
class GetLeafletCatalogsUseCase @Inject constructor(private val dealerRepository: DealerRepository) {

    operator fun invoke(dealerIds: List<String>): Single<List<LeafletCatalog>> =
        dealerRepository.findDealers(dealerIds)
}
