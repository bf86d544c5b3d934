/*
 * Fetches all chains, keeps only those whose id is in the given collection, and orders them by
 * rank.
 */
package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.Single
import javax.inject.Inject

class FilteredSortedChainsProvider @Inject constructor(private val storesRepository: StoresRepository) {

    fun getSortedChains(chainIds: Collection<String>): Single<List<Chain>> = storesRepository
        .getChains()
        .map {
            filterAndSortChains(chainIds, it)
        }

    /**
     * Ids that match no chain are ignored. Because sortedBy is stable, chains with equal ranks
     * keep repository order.
     */
    private fun filterAndSortChains(chainIds: Collection<String>, chains: List<Chain>): List<Chain> = chains
        .filter { chainIds.contains(it.id) }
        .sortedBy { it.rank }
}
