/*
 * In-memory StoresRepository over the lists passed to the constructor, with every answer returned
 * immediately as a Single.
 */
package coupon

import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import com.ixtafen.stores.domain.Chain
import com.ixtafen.stores.domain.Status
import com.ixtafen.stores.domain.Type
import io.reactivex.Single

/** Stores repository of the tests: knows the given chains and stores, fails for any other id. */
class FakeStores(private val chains: List<Chain>, private val stores: List<Store> = emptyList()) : StoresRepository {
    /**
     * Coordinates, radius and chain ids are ignored, so every given store is returned.
     */
    override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> =
        Single.just(stores)

    override fun getChains(): Single<List<Chain>> = Single.just(chains)

    /**
     * Returns the first chain with that id; for an unknown id it returns an error carrying the id
     * instead of emitting nothing.
     */
    override fun getChain(chainId: String): Single<Chain> =
        chains.firstOrNull { it.id == chainId }?.let { Single.just(it) } ?: Single.error(NoSuchElementException(chainId))

    override fun getStore(storeId: String): Single<Store> =
        stores.firstOrNull { it.id == storeId }?.let { Single.just(it) } ?: Single.error(NoSuchElementException(storeId))

    companion object {
        // The name is derived from the id, so chain("x") is named "Chain x", with rank 0.
        fun chain(id: String) = Chain(id, "Chain $id", rank = 0)

        fun store(id: String, chain: Chain) =
            Store(id, 1L, "Store $id", null, null, false, true, emptyList(), chain, Status.ACTIVE, Type.PUBLIC)
    }
}
