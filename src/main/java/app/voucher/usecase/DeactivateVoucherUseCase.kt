/*
 * Deactivates a voucher by passing its id straight to the repository, adding no checks.
 */
package app.voucher.usecase

import javax.inject.Inject
import app.vouchers.repository.VoucherRepository

class DeactivateVoucherUseCase @Inject constructor(
    private val repository: VoucherRepository,
) {
    suspend fun deactivate(voucherId: Long) {
        repository.deactivateVoucher(voucherId)
    }
}
