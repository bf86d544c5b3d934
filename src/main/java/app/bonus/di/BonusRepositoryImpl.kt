/*
 * Serves bonus data by turning web service responses into domain types. The balance goes through a
 * DataHolder whose fetcher calls the web service and maps the result, and both refresh and
 * observeItems read from that holder. Every successfully loaded statement page is appended to an
 * in-memory list. getTransaction searches only that list, so an item can be found only after its
 * page has loaded.
 */
package app.bonus.di

import javax.inject.Inject
import app.bonus.mapper.BonusBalanceMapper
import app.bonus.mapper.BonusStatementMapper
import app.bonus.mapper.BonusStatisticsMapper
import app.data.Result
import app.data2.DataHolder
import app.receipts.ReceiptsRepository
import bonus.BonusBalance
import bonus.BonusBenefit
import bonus.BonusProgress
import bonus.BonusStatementItem
import bonus.BonusStatements
import bonus.BonusStatistics
import bonus.statement.BonusStatements as BonusStatementsDto
import bonus.statement.BonusStatistics as BonusStatisticsDto
import com.ixtafen.bonus.data.web.BonusWebService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class BonusRepositoryImpl @Inject constructor(
    private val webService: BonusWebService
) : ReceiptsRepository {

    /**
     * The fetcher suspends on the Rx call with await. The time-to-live passed in is 3,600,000 ms,
     * which is one hour.
     */
    private val bonusBalanceHolder = DataHolder.Builder<BonusBalance>("bonus-balance")
        .withFetcher {
            webService.getBalance().map { BonusBalanceMapper.toDomain(it) }.await()
        }
        .withTimeToLive(TimeUnit.HOURS.toMillis(1))
        .build()
    /**
     * Holds every statement loaded since the last first-page request. It is guarded by its own
     * monitor because appends run on an IO thread while clears and reads can come from other
     * callers.
     */
    private val bonuses = ArrayList<BonusStatementItem>()

    override suspend fun refresh(forceRefresh: Boolean) = withContext(Dispatchers.IO) {
        bonusBalanceHolder.get(forceRefresh)
    }

    override suspend fun getItems(): List<BonusBenefit> {
        return emptyList()
    }

    override fun getPage(limit: Int, cursor: String?): Single<BonusStatements> {
        // A null cursor starts again from the first page, so older items are dropped. The clear
        // runs when getPage is called, not when the Single is subscribed.
        if (cursor == null) synchronized(bonuses) { bonuses.clear() }

        return webService.getStatements(limit, cursor)
            .map { it.toStatementPage() }
            .doOnSuccess(::append)
            .subscribeOn(Schedulers.io())

    }

    override fun observeItems(firstFromCache: Boolean): Flow<Result<BonusBalance>> {
        return bonusBalanceHolder.observe(firstFromCache).flowOn(Dispatchers.IO)
    }

    override fun getSummary(): Single<BonusProgress> {
        return Single.error(Exception("Not implemented"))
    }

    override fun getDetails(): Single<BonusStatistics> {
        return webService.getStatistics()
            .map { it.toSummary() }
            .subscribeOn(Schedulers.io())
    }


    /**
     * Matches by id against the cached statements only. With no match, first throws
     * NoSuchElementException, which fromCallable delivers as the Single's error.
     */
    override fun getTransaction(id: Long, transactionId: Long?): Single<BonusStatementItem> {
        return Single.fromCallable {
            synchronized(bonuses) { bonuses.first { it.id == id } }
        }
            .subscribeOn(Schedulers.io())
    }

    private fun BonusStatementsDto.toStatementPage() = BonusStatements(
        statements = BonusStatementMapper.toDomain(items),
        nextCursor = nextCursor
    )

    private fun append(response: BonusStatements) {
        synchronized(bonuses) { bonuses.addAll(response.statements) }
    }

    private fun BonusStatisticsDto.toSummary() = BonusStatisticsMapper.toDomain(this)

}
