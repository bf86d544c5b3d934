package app.voucher.usecase

import app.data.Result
import app.data.mapFlow
import app.vouchers.model.Voucher
import kotlinx.coroutines.flow.Flow

class ObserveVoucherUseCase(
    private val observeVouchersUseCase: ObserveVouchersUseCase,
) {
    fun observeVoucher(id: Long): Flow<Result<Voucher?>> =
        observeVouchersUseCase.observe().mapFlow { vouchers ->
            vouchers?.first { voucher ->
                voucher.id == id
            }
        }
}
