/*
 * Passes a receipt id to the repository and returns the resulting WebRequestConfig, suspending
 * until the repository answers.
 */
package receipts.domain

import app.data.WebRequestConfig
import receipts.factory.ReceiptsRepository
import javax.inject.Inject

class GetReceiptUseCase @Inject constructor(private val repository: ReceiptsRepository) {

    suspend fun fetchReceipt(receiptId: String): WebRequestConfig {
        return repository.getReceiptDetails(receiptId)
    }
}
