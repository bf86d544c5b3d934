/*
 * Pages through receipts 25 at a time and keeps the cursor between calls, so one instance serves
 * one sequential listing.
 */
package receipts.domain

import receipts.factory.ReceiptsRepository
import receipt.ReceiptItem
import javax.inject.Inject

class GetReceiptsUseCase @Inject constructor(private val repository: ReceiptsRepository) {

    private var nextPageToken: String? = null
    private var isLastPage = false


    suspend fun getNextPage(): List<ReceiptItem> {
        if (isLastPage) {
            return emptyList()
        }

        val items = repository.getReceipts(PAGE_SIZE,
                nextPageToken)

        nextPageToken = items.nextCursor
        // A null cursor marks the end, and later calls return an empty list without calling the
        // repository.
        isLastPage = nextPageToken == null

        return items.statements
    }

    fun hasReachedEnd(): Boolean = isLastPage

    companion object {

        private const val PAGE_SIZE = 25
    }
}
