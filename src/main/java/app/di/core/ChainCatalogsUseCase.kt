package app.di.core

import app.core2.UserPropertiesStore
import app.di.providers.SortedChainsProvider
import app.leaflet2.ChainCatalogs
import app.leaflet2.LeafletCatalog
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Written from its callers (TallerioOverviewViewModel; the tree's RepositoryFactory builds it from
 * GetLeafletCatalogsUseCase, the chains and the app configuration): the leaflets overview's
 * catalogs, grouped by chain. Which leaflet dealer publishes a chain's leaflets is read from the
 * app configuration (remote config attribute [DEALERS_KEY]: chain id -> dealer id). Chains come in
 * rank order, each with its catalogs currently valid first; a chain without a dealer or without
 * catalogs is left out.
 */
class ChainCatalogsUseCase @Inject constructor(
    private val getLeafletCatalogs: GetLeafletCatalogsUseCase,
    private val chainsProvider: SortedChainsProvider,
    private val config: UserPropertiesStore,
) {

    operator fun invoke(): Single<List<ChainCatalogs>> =
        config.observeAttributes().firstOrError()
            .map { dealerIdsByChain(it) }
            .flatMap { dealers ->
                if (dealers.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    Single.zip(
                        chainsProvider.getSortedChains(),
                        getLeafletCatalogs(dealers.values.distinct()),
                        BiFunction<List<com.ixtafen.stores.domain.Chain>, List<LeafletCatalog>, List<ChainCatalogs>> { chains, catalogs ->
                            chains.mapNotNull { chain ->
                                val dealerId = dealers[chain.id]
                                val own = catalogs.filter { it.dealerId == dealerId }
                                    .sortedWith(LeafletCatalog.getActiveFirstOrder())
                                if (dealerId == null || own.isEmpty()) null else ChainCatalogs(chain, own)
                            }
                        }
                    )
                }
            }

    private fun dealerIdsByChain(attributes: Map<String, Any>): Map<String, String> =
        (attributes[DEALERS_KEY] as? Map<*, *>).orEmpty()
            .entries.associate { (chainId, dealerId) -> chainId.toString() to dealerId.toString() }

    companion object {
        const val DEALERS_KEY = "leafletDealers"
    }
}
