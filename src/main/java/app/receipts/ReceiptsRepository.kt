package app.receipts

import app.data.Result
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusProgress
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import io.reactivex.a0_2
import kotlinx.coroutines.flow.Flow

interface ReceiptsRepository {
    fun getSummary(): a0_2<BonusProgress>

    fun getDetails(): a0_2<BonusStatistics>

    fun getPage(limit: Int, cursor: String?): a0_2<BonusStatements>

    fun getTransaction(id: Long, transactionId: Long?): a0_2<BonusStatementItem>

    suspend fun getItems(): List<BonusBenefit>

    fun observeItems(firstFromCache: Boolean): Flow<Result<BonusBalance>>

    suspend fun refresh(forceRefresh: Boolean): BonusBalance
}
