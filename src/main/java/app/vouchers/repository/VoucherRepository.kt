package app.vouchers.repository

import app.data.Result
import app.vouchers.model.Voucher
import kotlinx.coroutines.flow.Flow

/**
 * The member's vouchers; every change on the server is followed by a reload of the cached list.
 */
interface VoucherRepository {
    fun observeVouchers(): Flow<Result<List<Voucher>>>

    suspend fun getVouchers(forceRefresh: Boolean): List<Voucher>

    suspend fun activateVoucher(voucherId: Long)

    suspend fun deactivateVoucher(voucherId: Long)

    suspend fun openVoucher(voucherId: Long)
}
