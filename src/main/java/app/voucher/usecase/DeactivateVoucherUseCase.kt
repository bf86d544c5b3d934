package app.voucher.usecase

import app.vouchers.repository.VoucherRepository

class DeactivateVoucherUseCase(
    private val repository: VoucherRepository,
) {
    /**
     * Only forwards the id; no check that the voucher exists or is active.
     */
    suspend fun deactivate(voucherId: Long) {
        repository.deactivateVoucher(voucherId)
    }
}
