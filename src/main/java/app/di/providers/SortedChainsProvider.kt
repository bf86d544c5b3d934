package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.a0_2

class SortedChainsProvider(private val storesRepository: StoresRepository) {

    fun getSortedChains(): a0_2<List<Chain>> = storesRepository
        .getChains()
        .v {
            sortChains(it)
        }

    /**
     * Chains are sorted by ascending rank, and ties keep repository order.
     */
    private fun sortChains(chains: List<Chain>): List<Chain> = chains
        .sortedBy { it.rank }
}
