/*
 * Finds one voucher by id by loading the whole mapped list and scanning it, returning null when no
 * id matches.
 */
package app.voucher.usecase

import javax.inject.Inject
import app.vouchers.model.Voucher

class GetVoucherUseCase @Inject constructor(
    private val getVouchers: GetVouchersUseCase,
) {
    suspend fun getVoucher(voucherId: Long): Voucher? {
        val vouchers = getVouchers.getVouchers()
        return vouchers.find { voucher ->
            voucher.id == voucherId
        }
    }
}
