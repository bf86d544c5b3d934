package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.a0_2

interface StoresRepository {
    fun getStoresNearby(
        coordinates: Coordinates,
        radius: Int,
        chainIds: List<String>,
        ): a0_2<List<Store>>

    /**
     * Callers sort this list by rank themselves, so no order is assumed.
     */
    fun getChains(): a0_2<List<Chain>>

    fun getChain(chainId: String): a0_2<Chain>

    fun getStore(storeId: String): a0_2<Store>
}
