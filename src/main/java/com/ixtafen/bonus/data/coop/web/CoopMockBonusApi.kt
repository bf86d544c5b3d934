/*
 * Wraps a real BonusApi so that the account statement list and the bonus report come from bundled
 * JSON assets, while the other calls go to the wrapped api. The two mocked calls wait on
 * mockNetworkDelay and then parse their asset inside map, so the parse happens only when that
 * Single emits. The partner list, limit and transaction detail calls pass their arguments through
 * unchanged. ZaldeRioWebService creates this wrapper when MockDataFeature is available.
 */
package com.ixtafen.bonus.data.coop.web

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtafen.bonus.data.coop.web.ZaldeRioWebService.BonusApi
import zalderio.BonusPage
import bonus.statement.BonusStatistics as BonusReport
import bonus.statement.BonusStatementItem as BonusStatement
import app.extensions.mockNetworkDelay
import app.extensions.readAssetText
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

internal class CoopMockBonusApi(
    private val api: BonusApi,
    private val context: Context,
    private val gson: Gson
) : BonusApi {

    /**
     * Reads and parses the asset on each call, so every emission gets a freshly built page. The
     * anonymous TypeToken keeps the generic BonusPage<BonusStatement> type that a plain class
     * literal would lose.
     */
    private fun mockAccountBonusList(tick: Long): BonusPage<BonusStatement> {
        return gson.fromJson(context.readAssetText("mocking/account_bonus.json"),
            object : TypeToken<BonusPage<BonusStatement>>() {}.type)
    }

    private fun mockBonusReport(tick: Long): BonusReport {
        return gson.fromJson(context.readAssetText("mocking/coop_bonus_statistics.json"),
            object : TypeToken<BonusReport>() {}.type)
    }

    override fun fetchAccountBonusList(
        memberId: String,
        page: Int,
        pageSize: Int
    ): Single<BonusPage<BonusStatement>> {
        // memberId, page and pageSize do not affect the result, so every page request returns the
        // same asset contents.
        return mockNetworkDelay().map { mockAccountBonusList(it) }
    }

    override fun fetchAccountBonusReport(memberId: String): Single<BonusReport> {
        return mockNetworkDelay().map { mockBonusReport(it) }
    }

    /**
     * The Retrofit annotations here repeat the interface's, but this call just forwards to the
     * wrapped api.
     */
    @GET("{memberId}/bonus/limit")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusLimit")
    override fun fetchBonusMissingAmount(@Path("memberId") memberId: String): Single<Any> =
        api.fetchBonusMissingAmount(memberId)

    @GET("{memberId}/transactions/{transactionId}")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
    override fun fetchAccountBonusTransactionDetail(
        @Path("memberId") memberId: String,
        @Path("transactionId") transactionId: Long
    ): Single<Any> {
        return api.fetchAccountBonusTransactionDetail(memberId, transactionId)
    }

    @GET("{memberId}/transactions/{transactionId}/entries/{entryId}")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
    override fun fetchAccountBonusTransactionDetail(
        @Path("memberId") memberId: String,
        @Path("transactionId") transactionId: Long,
        @Path("entryId") entryId: Long
    ): Single<Any> {
        return api.fetchAccountBonusTransactionDetail(memberId, transactionId, entryId)
    }

    /**
     * Not mocked: ZaldeRioWebService.fetchBonusList uses this call, so with mock data enabled it
     * still reaches the wrapped api.
     */
    @GET("{memberId}/partner/bonus")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getPartnerBonusStatements")
    override fun fetchPartnerBonusList(
        @Path("memberId") memberId: String,
        @Query("state") state: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BonusPage<BonusStatement>> {
        return api.fetchPartnerBonusList(memberId, state, page, pageSize)
    }
}
