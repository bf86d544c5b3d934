/*
 * Data source for stores and chains. Each call returns an RxJava Single that emits one result or
 * an error.
 */
package app.di.providers

import com.ixtafen.stores.domain.Chain
import io.reactivex.Single

interface StoresRepository {
    fun getStoresNearby(
        coordinates: Coordinates,
        radius: Int,
        chainIds: List<String>,
        ): Single<List<Store>>

    fun getChains(): Single<List<Chain>>

    fun getChain(chainId: String): Single<Chain>

    fun getStore(storeId: String): Single<Store>
}
