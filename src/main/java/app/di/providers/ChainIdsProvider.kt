/*
 * Fetches all chains from the repository and reduces them to their ids, keeping repository order
 * and duplicates. Repository errors pass through the Single.
 */
package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.Single
import javax.inject.Inject

class ChainIdsProvider @Inject constructor(private val storesRepository: StoresRepository) {

    fun getChainIds(): Single<List<String>> = storesRepository
        .getChains()
        .map {
            mapChainIds(it)
        }

    private fun mapChainIds(chains: List<Chain>): List<String> = chains.map { chain ->
        chain.id
    }
}
