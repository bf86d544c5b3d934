/*
 * Turns a voucher's chain and store ids into chain and store objects fetched from the stores
 * repository on the IO dispatcher, returning an updated copy.
 */
package app.voucher.usecase

import javax.inject.Inject
import app.di.providers.StoresRepository
import app.dispatch.DispatcherProvider
import app.vouchers.model.Voucher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class MapVoucherChainsAndStoresUseCase @Inject constructor(
    private val appDispatchers: DispatcherProvider,
    private val storesRepository: StoresRepository,
) {
    suspend fun mapVoucher(voucher: Voucher) = withContext(appDispatchers.ioDispatcher()) {
        // The parameter is shadowed by a var so the stores copy builds on the chains copy instead
        // of discarding it.
        var voucher = voucher
        val chainIds = voucher.chainIds
        if (chainIds != null) {
            // A lookup that throws is dropped, so three ids with one failure give two chains
            // rather than an error.
            val chains = chainIds.mapNotNull { chainId ->
                runCatching {
                    storesRepository
                        .getChain(chainId)
                        .await()
                }.getOrNull()
            }
            voucher = voucher.copy(chains = chains)
        }

        val storeIds = voucher.storeIds
        if (storeIds != null) {
            val stores = storeIds.mapNotNull { storeId ->
                runCatching {
                    storesRepository
                        .getStore(storeId)
                        .await()
                }.getOrNull()
            }
            voucher = voucher.copy(stores = stores)
        }
        voucher
    }
}
