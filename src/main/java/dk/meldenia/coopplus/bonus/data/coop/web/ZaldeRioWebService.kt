/*
 * Builds the bonus Retrofit api from the "member" remote config and exposes calls that take the
 * current api from that stream. Each config emission builds a new BonusApi through the auth
 * builder, using the CppApiError error adapter and a "bonus" log interceptor.
 * replay(1).autoConnect() shares the latest api among subscribers. wrapApi then puts
 * CoopMockBonusApi in its place when the mock flag is on. Callers get Singles that either unwrap
 * the partner list or return the bonus limit.
 */
package dk.meldenia.coopplus.bonus.data.coop.web

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.bonus.data.coop.BonusState
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import ed.AuthServiceApiBuilder
import ie.RemoteConfigRepository
import io.reactivex.Single
import md.ApiErrorAdapterFactory
import nd.FeatureFlags
import nd.FeatureManager
import qb.AccountBonusReport
import qb.BonusItem
import qb.BonusMissingAmount
import qb.ListWrapper
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class ZaldeRioWebService(
    remoteConfigRepository: RemoteConfigRepository,
    context: Context,
    authServiceApiBuilder: AuthServiceApiBuilder,
    featureManager: FeatureManager,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * autoConnect starts observing config at the first subscriber and never disconnects. Later
     * subscribers get the last built api at once instead of a rebuild. Because wrapApi runs after
     * replay, the flag is checked per subscriber and per emission.
     */
    private val apiProvider = authServiceApiBuilder
        .withErrorAdapter(ApiErrorAdapterFactory(CppApiError.FACTORY))
        .withLogInterceptor(remoteLogInterceptorBuilder.buildFor("bonus"))
        .let { builder ->
            remoteConfigRepository.observeConfig("member")
                .map { config -> builder.withConfig(config).buildForApi(BonusApi::class.java) }
                .map { it }

                .replay(1)
                .autoConnect()

                .map { api -> wrapApi(featureManager, context, gson, api) }
        }

    private fun wrapApi(
        featureManager: FeatureManager,
        context: Context,
        gson: Gson,
        api: BonusApi
    ) = when {
        // The flag is checked on each emission, so turning it on affects the next firstOrError
        // call even without a new config.
        featureManager.isEnabled(FeatureFlags.MOCK_BONUS_API) -> CoopMockBonusApi(api, context, gson)
        else -> api
    }

    //region Convenience
    private fun unwrapList(responseBody: ListWrapper<BonusItem>): List<BonusItem> {
        return responseBody.list
    }
    //endregion

    fun fetchPartnerBonusList2(
        state: BonusState,
        page: Int,
        pageSize: Int,
        userId: String
    ): Single<List<BonusItem>> {
        // firstOrError takes the replayed api, or waits for the first config if none has arrived
        // yet. For example, WAITING sends state=Waiting, while UNDEFINED sends an empty state
        // value.
        return this.apiProvider
            .firstOrError()
            .flatMap { it.fetchPartnerBonusList(userId, state.canonicalName, page, pageSize) }
            .map(::unwrapList)
    }


    fun fetchBonusMissingAmount2(userId: String): Single<BonusMissingAmount> {
        // This follows the same pattern as fetchPartnerBonusList2, but the BonusMissingAmount body
        // is returned without unwrapping.
        return apiProvider.firstOrError()
            .flatMap { it.fetchBonusMissingAmount(userId) }
    }

    interface BonusApi {
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getAccountBonusStatements"
        )
        /**
         * With the mock flag on, this call is answered from mocking/account_bonus.json and its
         * arguments are ignored.
         */
        @GET("{memberId}/bonus/statements")
        fun fetchAccountBonusList(
            @Path("memberId") memberId: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<ListWrapper<BonusItem>>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getBonusReport"
        )
        /**
         * With the mock flag on, this call is answered from mocking/coop_bonus_statistics.json.
         */
        @GET("{memberId}/bonus/report")
        fun fetchAccountBonusReport(
            @Path("memberId") memberId: String
        ): Single<AccountBonusReport>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getAccountBonusTransaction"
        )
        @GET("{memberId}/transactions/{transactionId}")
        fun fetchAccountBonusTransactionDetail(
            @Path("memberId") memberId: String,
            @Path("transactionId") transactionId: Long
        ): Single<Any>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getAccountBonusTransaction"
        )
        /**
         * Both overloads share the getAccountBonusTransaction action name and differ only by the
         * entries/{entryId} segment. Their body is left untyped as Any.
         */
        @GET("{memberId}/transactions/{transactionId}/entries/{entryId}")
        fun fetchAccountBonusTransactionDetail(
            @Path("memberId") memberId: String,
            @Path("transactionId") transactionId: Long,
            @Path("entryId") entryId: Long
        ): Single<Any>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getBonusLimit"
        )
        @GET("{memberId}/bonus/limit")
        fun fetchBonusMissingAmount(
            @Path("memberId") memberId: String
        ): Single<BonusMissingAmount>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getPartnerBonusStatements"
        )
        /**
         * state is a plain string, so any value is sent as given. The service fills it from
         * BonusState.canonicalName.
         */
        @GET("{memberId}/partner/bonus")
        fun fetchPartnerBonusList(
            @Path("memberId") memberId: String,
            @Query("state") state: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<ListWrapper<BonusItem>>
    }

}
