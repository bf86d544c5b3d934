/*
 * Narrows the observed voucher list to the voucher with the given id, emitting null while it is
 * missing.
 */
package app.voucher.usecase

import javax.inject.Inject
import app.data.Result
import app.data.mapData
import app.vouchers.model.Voucher
import kotlinx.coroutines.flow.Flow

class ObserveVoucherUseCase @Inject constructor(
    private val observeVouchersUseCase: ObserveVouchersUseCase,
) {
    fun observeVoucher(id: Long): Flow<Result<Voucher?>> =
        observeVouchersUseCase().mapData { vouchers ->
            vouchers?.firstOrNull { voucher ->
                voucher.id == id
            }
        }
}
