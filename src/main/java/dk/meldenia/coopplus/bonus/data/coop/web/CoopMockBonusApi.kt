/*
 * Implements BonusApi so that the account bonus list and the bonus report are served from JSON
 * files under mocking/ after a simulated delay. The other calls pass straight to the wrapped real
 * api. ZaldeRioWebService puts this class in place of the real api when the MOCK_BONUS_API flag is
 * on. Gson parses the file text into the target type given by f() on an anonymous a_2 subclass
 * parameterised with that type.
 */
package dk.meldenia.coopplus.bonus.data.coop.web

import android.content.Context
import com.google.gson.Gson
import d8.a_2
import io.reactivex.Single
import qb.AccountBonusReport
import qb.BonusItem
import qb.BonusMissingAmount
import qb.ListWrapper
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import ze.ContextFiles
import ze.MockDelays

/**
 * api is the real Retrofit instance that the delegating methods forward to. context is used only
 * to read the bundled mock files.
 */
class CoopMockBonusApi(
    private val api: ZaldeRioWebService.BonusApi,
    private val context: Context,
    private val gson: Gson
) : ZaldeRioWebService.BonusApi {

    //region Convenience
    private fun readAccountBonus(delay: Long): ListWrapper<BonusItem> {
        // The file is read and parsed again on every call, so changing the asset changes the next
        // response.
        val accountBonus = ContextFiles.readFile(context, "mocking/account_bonus.json")
        val accountType = object : a_2<ListWrapper<BonusItem>>() {}.f()
        return gson.fromJson(accountBonus, accountType)
    }

    private fun readBonusStatistics(delay: Long): AccountBonusReport {
        val bonusStatistics = ContextFiles.readFile(context, "mocking/coop_bonus_statistics.json")
        val statisticsType = object : a_2<AccountBonusReport>() {}.f()
        return gson.fromJson(bonusStatistics, statisticsType)
    }
    //endregion

    override fun fetchAccountBonusList(
        memberId: String,
        page: Int,
        pageSize: Int
    ): Single<ListWrapper<BonusItem>> {
        // memberId, page and pageSize are ignored, so every page gets the same file content. The
        // Long that mockNetworkDelay emits becomes readAccountBonus's delay argument, and the read
        // runs only when that Single emits.
        return MockDelays.mockNetworkDelay()
            .map(::readAccountBonus)
    }

    override fun fetchAccountBonusReport(memberId: String): Single<AccountBonusReport> {
        // The report is built the same way from coop_bonus_statistics.json, whatever memberId is
        // passed.
        return MockDelays.mockNetworkDelay()
            .map(::readBonusStatistics)
    }

    @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
    @GET("{memberId}/transactions/{transactionId}")
    override fun fetchAccountBonusTransactionDetail(
        @Path("memberId") memberId: String,
        @Path("transactionId") transactionId: Long
    ): Single<Any> {
        // The call goes unchanged to the real api, so it still uses the network while mocking is
        // on.
        return api.fetchAccountBonusTransactionDetail(memberId, transactionId)
    }

    @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
    @GET("{memberId}/transactions/{transactionId}/entries/{entryId}")
    override fun fetchAccountBonusTransactionDetail(
        @Path("memberId") memberId: String,
        @Path("transactionId") transactionId: Long,
        @Path("entryId") entryId: Long
    ): Single<Any> {
        return api.fetchAccountBonusTransactionDetail(memberId, transactionId, entryId)
    }

    @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusLimit")
    @GET("{memberId}/bonus/limit")
    override fun fetchBonusMissingAmount(@Path("memberId") memberId: String): Single<BonusMissingAmount> {
        return api.fetchBonusMissingAmount(memberId)
    }

    @Headers("X-SecurityLevel: LOW", "X-ActionName: getPartnerBonusStatements")
    @GET("{memberId}/partner/bonus")
    override fun fetchPartnerBonusList(
        @Path("memberId") memberId: String,
        @Query("state") state: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ListWrapper<BonusItem>> {
        // Partner bonus lists are never mocked; state, page and pageSize reach the real endpoint
        // as given.
        return api.fetchPartnerBonusList(memberId, state, page, pageSize)
    }
}
