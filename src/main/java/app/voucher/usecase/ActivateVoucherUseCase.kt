/*
 * Activates a voucher by passing its id straight to the repository, adding no checks.
 */
package app.voucher.usecase

import javax.inject.Inject
import app.vouchers.repository.VoucherRepository

class ActivateVoucherUseCase @Inject constructor(
    private val repository: VoucherRepository,
) {
    suspend fun activate(voucherId: Long) {
        repository.activateVoucher(voucherId)
    }
}
