/*
 * Declares a data source of bonus data: a summary, statistics, statement pages that take a limit
 * and an optional cursor, single transactions, and benefits. It mixes RxJava Single calls with
 * coroutine suspend and Flow calls.
 */
package app.receipts

import app.data.Result
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusProgress
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ReceiptsRepository {
    fun getSummary(): Single<BonusProgress>

    fun getDetails(): Single<BonusStatistics>

    fun getPage(limit: Int, cursor: String?): Single<BonusStatements>

    fun getTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem>

    suspend fun getItems(): List<BonusBenefit>

    /**
     * Emits results as a Flow, and the flag asks for cached data to be emitted before fresh data.
     */
    fun observeItems(firstFromCache: Boolean): Flow<Result<BonusBalance>>

    suspend fun refresh(forceRefresh: Boolean): BonusBalance
}
