/*
 * Suspend calls that load a page of receipt statements or one receipt by id.
 */
package app.vouchers.api

import app.receipts.Receipt
import receipt.ReceiptStatements

interface VoucherService {

    suspend fun loadVoucherPage(limit: Int, cursor: String?): ReceiptStatements

    suspend fun findVoucherByReceipt(receiptId: String): Receipt
}
