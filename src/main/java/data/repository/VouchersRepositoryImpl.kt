/*
 * Serves vouchers from a named DataHolder whose fetcher loads them from the web service and maps
 * each DTO with toVoucher. Reads and observation run on the IO dispatcher. Activate, deactivate
 * and open each call the service first and then force a reload through getVouchers(true).
 */
package data.repository

import app.data.Result
import app.data2.DataHolder
import app.data2.LongStore
import app.dispatch.DispatcherProvider
import app.vouchers.model.Voucher
import com.ixtafen.vouchers.data.webservice.VouchersWebService
import java.util.concurrent.TimeUnit
import dto.toVoucher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.vouchers.repository.VoucherRepository

internal class VouchersRepositoryImpl constructor(
    private val webService: VouchersWebService,
    private val appDispatchers: DispatcherProvider,
    syncTimestampProvider: LongStore
) : VoucherRepository
{
    // The lifetime is 3 minutes, passed as 180000 ms together with the store that keeps the sync
    // timestamp.
    private val vouchersHolder = DataHolder.Builder<List<Voucher>>("vouchers")
        .withFetcher {
            webService.getAvailableVouchers().map { it.toVoucher() }
        }
        .withTimeToLive(TimeUnit.MINUTES.toMillis(3), syncTimestampProvider)
        .build()

    override fun observeVouchers(): Flow<Result<List<Voucher>>> = vouchersHolder.observe()
        .flowOn(appDispatchers.ioDispatcher())

    // forceRefresh is passed straight to the holder, and the three mutating methods always pass
    // true.
    override suspend fun getVouchers(forceRefresh: Boolean): List<Voucher> = withContext(appDispatchers.ioDispatcher())
    {
        vouchersHolder.get(forceRefresh)
    }

    override suspend fun activateVoucher(voucherId: Long)
    {
        // The reload runs only after the service call returns; if that call throws, no reload
        // happens and the exception reaches the caller.
        withContext(appDispatchers.ioDispatcher())
        {
            // Refresh the cached vouchers after the change
            webService.activateVoucher(voucherId).also { getVouchers(true) }
        }
    }

    override suspend fun deactivateVoucher(voucherId: Long)
    {
        withContext(appDispatchers.ioDispatcher())
        {
            webService.deactivateVoucher(voucherId).also { getVouchers(true) }
        }
    }

    override suspend fun openVoucher(voucherId: Long)
    {
        withContext(appDispatchers.ioDispatcher())
        {
            webService.openVoucher(voucherId).also { getVouchers(true) }
        }
    }
}
