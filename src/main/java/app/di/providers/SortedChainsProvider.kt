/*
 * Fetches all chains and returns them in ascending rank. The sort is stable, so equal ranks keep
 * repository order.
 */
package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.Single
import javax.inject.Inject

class SortedChainsProvider @Inject constructor(private val storesRepository: StoresRepository) {

    fun getSortedChains(): Single<List<Chain>> = storesRepository
        .getChains()
        .map {
            sortChains(it)
        }

    private fun sortChains(chains: List<Chain>): List<Chain> = chains
        .sortedBy { it.rank }
}
