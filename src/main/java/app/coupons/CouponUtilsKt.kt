/*
 * Fills coupons, campaigns and tickets with the store and chain records their ids point to,
 * fetched through the stores repository. The suspend extensions await each lookup in turn, and the
 * Observable version runs the coupon version inside an Rx single on the IO dispatcher.
 */
package app.coupons

import app.di.providers.StoresRepository
import app.dispatch.DispatcherProvider
import io.reactivex.Observable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * flatMap does not keep emission order, so enriched lists from overlapping emissions can arrive
 * out of order.
 */
fun <T> Observable<List<Coupon<T>>>.mapWithStoreData(
    appDispatchers: DispatcherProvider,
    storesRepository: StoresRepository
): Observable<List<Coupon<T>>> = flatMap { coupons -> fetchStoresForCoupons(appDispatchers, storesRepository, coupons) }

// Ids whose lookup fails are left out of the result.
suspend fun <T> Campaign<T>.mapWithStoreData(
    storesRepository: StoresRepository
): Campaign<T> {
    // Each await suspends until its lookup finishes, so ids are fetched one at a time, chains
    // before stores, and results keep id order.
    val fetchedChains = chainIds.mapNotNull { runCatching { storesRepository.getChain(it).await() }.getOrNull() }
    val fetchedStores = storeIds.mapNotNull { runCatching { storesRepository.getStore(it).await() }.getOrNull() }
    return this.copy(stores = fetchedStores, chains = fetchedChains)
}

// Ids whose lookup fails are left out of the result.
suspend fun <T> Coupon<T>.mapWithStoreData(
    storesRepository: StoresRepository
): Coupon<T> {
    val fetchedChains = chainIds.mapNotNull {
        runCatching { storesRepository.getChain(it).await() }.getOrNull()
    }
    val fetchedStores = storeIds.mapNotNull { runCatching { storesRepository.getStore(it).await() }.getOrNull() }
    return this.copy(stores = fetchedStores, chains = fetchedChains)
}

/**
 * Campaigns are enriched one after another, so the copy waits for every lookup.
 */
suspend fun <T> Ticket<T>.mapWithStoreData(
    storesRepository: StoresRepository
): Ticket<T> = campaigns
    .map { it.mapWithStoreData(storesRepository) }
    .let { coupons -> this.copy(campaigns = coupons) }

private fun <T> fetchStoresForCoupons(
    appDispatchers: DispatcherProvider,
    storesRepository: StoresRepository,
    coupons: List<Coupon<T>>
) = rxSingle(appDispatchers.ioDispatcher()) {
    // Coupons are handled in sequence, so the emitted list keeps the input order.
    coupons.map { it.mapWithStoreData(storesRepository) }
}.toObservable()
