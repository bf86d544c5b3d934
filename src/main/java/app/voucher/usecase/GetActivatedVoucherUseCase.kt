/*
 * Returns the first voucher with ACTIVATED status from the mapped voucher list, or null when none
 * is activated or the feature is off.
 */
package app.voucher.usecase

import javax.inject.Inject
import app.vouchers.model.Voucher
import com.ixtafen.vouchers.domain.VoucherStatus

class GetActivatedVoucherUseCase @Inject constructor(
    private val getVouchers: GetVouchersUseCase
) {
    suspend fun getActivatedVoucher(): Voucher? {
        return getVouchers.getVouchers()
            .firstOrNull{ it.status == VoucherStatus.ACTIVATED }
    }
}
