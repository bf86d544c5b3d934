package app.voucher.usecase

import app.vouchers.repository.VoucherRepository

class ActivateVoucherUseCase(
    private val repository: VoucherRepository,
) {
    /**
     * Only forwards the id; whether it exists or is already active is not checked here.
     */
    suspend fun activate(voucherId: Long) {
        repository.activateVoucher(voucherId)
    }
}
