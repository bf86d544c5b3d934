package usecase

import app.vouchers.repository.VoucherRepository
import javax.inject.Inject

/**
 * Opens a voucher that was given as a gift (its status moves on from assigned), as the unwrap
 * screen does when the gift is opened.
 */
class OpenVoucherUseCase @Inject constructor(
    private val repository: VoucherRepository,
) {
    suspend fun openVoucher(voucherId: Long) {
        repository.openVoucher(voucherId)
    }
}
