package receipts.domain

import app.data.WebRequestConfig
import app.vouchers.api.VoucherService

class GetReceiptUseCase(private val repository: VoucherService) {

    /**
     * The result comes straight from findVoucherByReceipt on VoucherService.
     */
    suspend fun fetchReceipt(receiptId: String): WebRequestConfig {
        return repository.findVoucherByReceipt(receiptId)
    }
}
