/*
 * Serves chains and stores from a web service, keeping chains in memory as one whole list and
 * single stores by id, so later calls can skip the network. Nearby-store searches always go to the
 * service and are never cached. getChain is built on getChains, so it fills the chain cache as
 * well. Each public call subscribes on the io scheduler, and the caches are written in doOnSuccess
 * only after a fetch and mapping succeed.
 */
package app.stores

import com.ixtafen.stores.data.web.StoresWebService
import com.ixtafen.stores.domain.Chain
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.injection.stores.ChainModel
import app.injection.stores.StoreModel
import app.injection.stores.toChains
import app.injection.stores.toStore
import app.injection.stores.toStores

class StoreRepository(
  private val webService: StoresWebService
) : StoresRepository {

  /**
   * Keyed by the id that was asked for, not by any id inside the returned store.
   */
  private val storeCache = mutableMapOf<String, Store>()
  private val chainCache = mutableListOf<Chain>()

  override fun getChains(): Single<List<Chain>> {
    // The cache is checked when getChains is called, not when the Single is subscribed, so a
    // Single built while the cache is empty still fetches even if the cache fills later.
    return if (chainCache.isNotEmpty()) {
      // The copy keeps later clearing or refilling of the cache from changing a list already
      // handed out.
      Single.just(chainCache.toList())
    } else {
      fetchAndCacheChains()
    }.subscribeOn(Schedulers.io())
  }

  override fun getChain(chainId: String): Single<Chain> {
    // If no chain has the id, findChain throws inside map and the Single fails.
    return getChains().map { chains ->
      findChain(chainId, chains)
    }
  }

  override fun getStore(storeId: String): Single<Store> {
    // As with chains, the cache lookup happens at call time, so a store cached after this call
    // still triggers a fetch here.
    return (storeCache[storeId]?.let { Single.just(it) } ?: fetchAndCacheStore(storeId))
      .subscribeOn(Schedulers.io())
  }

  override fun getStoresNearby(
    coordinates: Coordinates,
    radius: Int,
    chainIds: List<String>
  ): Single<List<Store>> {
    return webService.fetchStores2(coordinates, radius, chainIds)
      .map { mapStores(it) }
      .subscribeOn(Schedulers.io())
  }

  private fun fetchAndCacheChains(): Single<List<Chain>> {
    // If the fetch or the mapping fails, doOnSuccess never runs, so nothing is cached and the next
    // call fetches again.
    return webService.fetchChains2()
      .map { mapChains(it) }
      .doOnSuccess { cacheChains(it) }
  }

  private fun fetchAndCacheStore(storeId: String): Single<Store> {
    return webService.fetchStore2(storeId)
      .map { mapStore(it) }
      .doOnSuccess { cacheStore(storeId, it) }
  }

  private fun mapChains(chains: List<ChainModel>): List<Chain> = chains.toChains()

  private fun mapStores(stores: List<StoreModel>): List<Store> = stores.toStores()

  private fun mapStore(store: StoreModel): Store = store.toStore()

  private fun cacheChains(chains: List<Chain>) {
    // Clearing first makes a later fetch replace the list instead of appending duplicates.
    chainCache.clear()
    chainCache.addAll(chains)
  }

  private fun cacheStore(
    storeId: String,
    store: Store
  ) {
    storeCache[storeId] = store
  }

  private fun findChain(
    chainId: String,
    chains: List<Chain>
  ): Chain {
    // First chain with a matching id; none matching fails the Single with NoSuchElementException.
    return chains.first { it.id == chainId }
  }
}
