/*
 * Tests BonusStatementsPager against a fake ReceiptsRepository, and the two mappers that turn the
 * service's statement items and statistics into domain objects. PagedRepository serves prepared
 * pages keyed by cursor, records every (limit, cursor) request, and can fail a cursor once. Each
 * pager test reads pager.statements repeatedly and checks both the ids returned and the requests
 * made. The mapper tests build items with dto(), whose id sets the item's title, amount, timestamp
 * and receipt id.
 */
package app.bonus

import app.bonus.mapper.BonusStatementMapper
import app.bonus.mapper.BonusStatisticsMapper
import app.data.Result
import app.receipts.ReceiptsRepository
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusProgress
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import com.ixtafen.bonus.domain.BonusTransactionState
import com.ixtafen.bonus.domain.BonusTransactionType
import com.ixtafen.core.model.data.AmountModel
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant
import bonus.statement.BonusByMonth as BonusByMonthDto
import bonus.statement.BonusByType as BonusByTypeDto
import bonus.statement.BonusStatementItem as BonusStatementItemDto
import bonus.statement.BonusStatistics as BonusStatisticsDto

/** Account bonus history: paging through the statements, and mapping the service's items and statistics. */
class BonusStatementsTest {

    /** Serves pages keyed by cursor; a cursor listed in failOnce fails the first time it is asked. */
    private class PagedRepository(
        private val pages: Map<String?, BonusStatements>,
        private val failOnce: MutableSet<String?> = mutableSetOf()
    ) : ReceiptsRepository {
        /**
         * Every getPage call in order, failed ones included; the tests compare it with the
         * expected cursor sequence.
         */
        val requested = mutableListOf<Pair<Int, String?>>()

        override fun getPage(limit: Int, cursor: String?): Single<BonusStatements> {
            requested += limit to cursor
            // remove returns true only the first time, so a listed cursor fails once and succeeds
            // on the next request.
            if (failOnce.remove(cursor)) return Single.error(IllegalStateException("offline"))
            // getValue throws for a cursor with no page, so an unexpected cursor fails the test.
            return Single.just(pages.getValue(cursor))
        }

        /**
         * The paging tests use only getPage; the other members answer with errors or empty values.
         */
        override fun getSummary(): Single<BonusProgress> = Single.error(UnsupportedOperationException())
        override fun getDetails(): Single<BonusStatistics> = Single.error(UnsupportedOperationException())
        override fun getTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem> =
            Single.error(UnsupportedOperationException())
        override suspend fun getItems(): List<BonusBenefit> = emptyList()
        override fun observeItems(firstFromCache: Boolean): Flow<Result<BonusBalance>> = emptyFlow()
        override suspend fun refresh(forceRefresh: Boolean): BonusBalance = throw UnsupportedOperationException()
    }

    /**
     * Id 7 gives title "Item 7", amount 7.0 RON, createdAt at 1_700_000_007 epoch seconds, and
     * receipt "r-7".
     */
    private fun dto(id: Long, type: String = "Payment", state: String = "Success") = BonusStatementItemDto(
        id = id, title = "Item $id", amount = AmountModel("RON", id.toFloat()),
        createdAt = Instant.ofEpochSecond(1_700_000_000L + id), type = type, typeDisplayName = type,
        state = state, stateDisplayName = state, fromDisplayName = "Profi", toDisplayName = "Member",
        detailsDisplayName = null, receiptId = "r-$id"
    )

    /**
     * Maps the dtos to domain items and attaches next as the cursor of the following page; a null
     * next ends the chain.
     */
    private fun page(next: String?, vararg ids: Long) = BonusStatements(BonusStatementMapper.toDomain(ids.map { dto(it) }), next)

    @Test
    fun pagerFollowsCursorsUntilTheLastPageAndThenStops() {
        // The first page (null cursor) holds items 1 and 2 and points to c2; page c2 holds item 3
        // and has no next cursor.
        val repository = PagedRepository(mapOf(null to page("c2", 1, 2), "c2" to page(null, 3)))
        val pager = BonusStatementsPager(repository)

        assertEquals(listOf(1L, 2L), pager.statements.blockingGet().map { it.id })
        assertFalse(pager.exhausted)
        assertEquals(listOf(3L), pager.statements.blockingGet().map { it.id })
        assertTrue(pager.exhausted)
        // Once exhausted, the pager answers with nothing and asks the repository no more.
        assertTrue(pager.statements.blockingGet().isEmpty())
        // There are only two requests, each with limit 25, so the third read after exhaustion
        // never reached the repository.
        assertEquals(listOf(25 to null, 25 to "c2"), repository.requested)
    }

    @Test
    fun failedPageIsRetriedWithTheSameCursor() {
        val repository = PagedRepository(
            mapOf(null to page("c2", 1), "c2" to page(null, 2)),
            failOnce = mutableSetOf("c2")
        )
        val pager = BonusStatementsPager(repository)
        pager.statements.blockingGet()

        // The c2 request fails here, and the pager must not take that failure as the end of the
        // pages.
        val failure = runCatching { pager.statements.blockingGet() }
        assertTrue(failure.isFailure)
        assertFalse(pager.exhausted)
        // The retry asks for c2 again rather than starting over from the first page.
        assertEquals(listOf(2L), pager.statements.blockingGet().map { it.id })
        assertEquals(listOf<String?>(null, "c2", "c2"), repository.requested.map { it.second })
    }

    @Test
    fun statementTypesAndStatesMapFromTheWireNames() {
        // BonusLoad becomes EMPLOYEE_BONUS, and a name the mapper does not know, such as Transfer,
        // falls to UNKNOWN.
        assertEquals(BonusTransactionType.PAYMENT, BonusStatementMapper.toType("Payment"))
        assertEquals(BonusTransactionType.REFUND, BonusStatementMapper.toType("Refund"))
        assertEquals(BonusTransactionType.EMPLOYEE_BONUS, BonusStatementMapper.toType("BonusLoad"))
        assertEquals(BonusTransactionType.UNKNOWN, BonusStatementMapper.toType("Transfer"))
        assertEquals(BonusTransactionState.SUCCESSFUL, BonusStatementMapper.toState("Success"))
        assertEquals(BonusTransactionState.CANCELLED, BonusStatementMapper.toState("Declined"))
        assertEquals(BonusTransactionState.WAITING, BonusStatementMapper.toState("Waiting"))
        // A missing state maps to UNKNOWN rather than failing.
        assertEquals(BonusTransactionState.UNKNOWN, BonusStatementMapper.toState(null))

        // The mapped item takes its uniqueId from the id as text and leaves transactionId null,
        // while amount and receipt id come straight from the dto.
        val item = BonusStatementMapper.toDomain(dto(7, type = "Refund", state = "Reverted"))
        assertEquals("7", item.uniqueId)
        assertNull(item.transactionId)
        assertEquals(7f, item.amount.value)
        assertEquals("RON", item.amount.currency)
        assertEquals("r-7", item.receiptId)
    }

    @Test
    fun statisticsKeepEveryTypeAndMonthWithTheirAmounts() {
        val statistics = BonusStatisticsMapper.toDomain(
            BonusStatisticsDto(
                byType = listOf(BonusByTypeDto("Partner", "Partner bonus", 60f, AmountModel("RON", 3f))),
                byMonth = listOf(BonusByMonthDto(Instant.ofEpochSecond(0), 40f, AmountModel("RON", 2f))),
                totalAmount = AmountModel("RON", 5f)
            )
        )
        // With one type and one month, the mapper keeps the display name, percentage and amounts
        // as given.
        assertEquals("Partner bonus", statistics.byType.single().bonusTypeDisplayName)
        assertEquals(60f, statistics.byType.single().percentage)
        assertEquals(2f, statistics.byMonth.single().amount.value)
        assertEquals(5f, statistics.totalAmount.value)
    }
}
