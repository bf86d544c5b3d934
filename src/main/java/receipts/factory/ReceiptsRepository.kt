package receipts.factory

import javax.inject.Inject
import app.data.WebRequestConfig
import app.dispatch.DispatcherProvider
import com.ixtafen.receipts.data.ReceiptsWebService
import kotlinx.coroutines.withContext
import receipt.ReceiptStatements

/**
 * The receipts' data source for the use cases: every request runs on the IO dispatcher, so the
 * callers may call from the main thread.
 */
class ReceiptsRepository @Inject constructor(
    private val webService: ReceiptsWebService,
    private val dispatchers: DispatcherProvider
) {

    /** One page of at most [limit] receipts after [cursor] (null for the first page). */
    suspend fun getReceipts(limit: Int, cursor: String?): ReceiptStatements =
        withContext(dispatchers.ioDispatcher()) {
            webService.fetchReceiptStatements(limit, cursor)
        }

    /** The request (url and headers) the details page of one receipt is loaded with. */
    suspend fun getReceiptDetails(receiptId: String): WebRequestConfig =
        withContext(dispatchers.ioDispatcher()) {
            webService.getReceiptDetailsWebRequestConfig(receiptId)
        }
}
