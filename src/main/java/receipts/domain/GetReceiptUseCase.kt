package receipts.domain

import app.data.WebRequestConfig
import receipts.factory.ReceiptsRepository

class GetReceiptUseCase(private val repository: ReceiptsRepository) {

    /**
     * The result comes straight from findVoucherByReceipt on VoucherService.
     */
    suspend fun fetchReceipt(receiptId: String): WebRequestConfig {
        return repository.getReceiptDetails(receiptId)
    }
}
