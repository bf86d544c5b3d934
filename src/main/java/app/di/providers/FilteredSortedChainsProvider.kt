package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.a0_2

class FilteredSortedChainsProvider(private val storesRepository: StoresRepository) {

    fun getSortedChains(chainIds: Collection<String>): a0_2<List<Chain>> = storesRepository
        .getChains()
        .v {
            filterAndSortChains(chainIds, it)
        }

    /**
     * Ids without a matching chain are ignored. The sort is stable, so chains with equal rank keep
     * repository order.
     */
    private fun filterAndSortChains(chainIds: Collection<String>, chains: List<Chain>): List<Chain> = chains
        .filter { chainIds.contains(it.id) }
        .sortedBy { it.rank }
}
