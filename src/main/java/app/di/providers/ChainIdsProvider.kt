package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.a0_2

class ChainIdsProvider(private val storesRepository: StoresRepository) {

    fun getChainIds(): a0_2<List<String>> = storesRepository
        .getChains()
        .v {
            mapChainIds(it)
        }

    /**
     * This keeps the repository's chain order and does not remove duplicate ids.
     */
    private fun mapChainIds(chains: List<Chain>): List<String> = chains.map { chain ->
        chain.id
    }
}
