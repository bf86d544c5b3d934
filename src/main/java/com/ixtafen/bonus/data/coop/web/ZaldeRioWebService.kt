/*
 * Builds and caches a Retrofit BonusApi from the "member" web service config and exposes the
 * partner bonus statement list. Each config emission is turned into a service by
 * ConfigApiResolver, with the coded API error handler and a "bonus" remote log interceptor
 * attached. The last built service is replayed to later subscribers and, when MockDataFeature is
 * available, wrapped in CoopMockBonusApi. fetchBonusList takes the current service, calls the
 * partner endpoint with the state's canonicalName and returns only the page's list.
 */
package com.ixtafen.bonus.data.coop.web

import android.content.Context
import com.google.gson.Gson
import com.ixtafen.bonus.data.coop.BonusState
import com.ixtafen.core.error.CppApiError
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import zalderio.BonusPage
import bonus.statement.BonusStatistics as BonusReport
import bonus.statement.BonusStatementItem as BonusStatement
import app.core2.UserPropertiesStore
import feature.access.FeatureAccess
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import network2.ApiClient
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import app.arch.rx.CodedApiErrorHandler

class ZaldeRioWebService @Inject constructor(
    private val context: Context,
    remoteConfigRepository: UserPropertiesStore,
    authServiceApiBuilder: ApiClient,
    featureManager: FeatureAccess,
    private val gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * Retrofit endpoint definitions; the paths are relative to the base taken from the
     * WebServiceConfig, and each method sends fixed security-level and action-name headers.
     */
    internal interface BonusApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusStatements")
        @GET("{memberId}/bonus/statements")
        fun fetchAccountBonusList(
            @Path("memberId") memberId: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<BonusPage<BonusStatement>>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getPartnerBonusStatements")
        @GET("{memberId}/partner/bonus")
        fun fetchPartnerBonusList(
            @Path("memberId") memberId: String,
            @Query("state") state: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<BonusPage<BonusStatement>>

        @GET("{memberId}/bonus/report")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusReport")
        fun fetchAccountBonusReport(@Path("memberId") memberId: String): Single<BonusReport>

        @GET("{memberId}/transactions/{transactionId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
        fun fetchAccountBonusTransactionDetail(
            @Path("memberId") memberId: String,
            @Path("transactionId") transactionId: Long
        ): Single<Any>

        /**
         * Overloads the two-argument detail call; the extra entryId selects one entry beneath the
         * transaction path.
         */
        @GET("{memberId}/transactions/{transactionId}/entries/{entryId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
        fun fetchAccountBonusTransactionDetail(
            @Path("memberId") memberId: String,
            @Path("transactionId") transactionId: Long,
            @Path("entryId") entryId: Long
        ): Single<Any>

        @GET("{memberId}/bonus/limit")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusLimit")
        fun fetchBonusMissingAmount(@Path("memberId") memberId: String): Single<Any>
    }

    /**
     * replay(1).autoConnect connects to the config source on the first subscription and hands
     * later subscribers the last built service without rebuilding it. A new config emission builds
     * a new service, and the source stays connected after subscribers leave.
     */
    private val apiProvider = remoteConfigRepository.observeProperty("member")
        .map(ConfigApiResolver(serviceBuilder = authServiceApiBuilder.serviceApiBuilder()
            .withErrorDetector(CodedApiErrorHandler(CppApiError.FACTORY))
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("bonus"))))
        .map(IdentityMapper())
        .replay(1).autoConnect()
        .map { api ->
            when {
                // This check runs after replay, so the feature is re-evaluated and a new wrapper
                // created each time a subscriber receives the service.
                featureManager.isAvailable(MockDataFeature) -> CoopMockBonusApi(api, context, gson)
                else -> api
            }
        }

    /**
     * firstOrError takes the cached or first emitted service and completes. If the config source
     * completes without emitting, the Single fails with NoSuchElementException. Paging metadata in
     * BonusPage is dropped by unwrapList.
     */
    fun fetchBonusList(
        state: BonusState,
        page: Int,
        pageSize: Int,
        userId: String
    ): Single<List<BonusStatement>> =
        apiProvider
            .firstOrError()
            .flatMap(PartnerBonusFetcher(userId, state, page, pageSize))
            .map(::unwrapList)

    private fun unwrapList(page: BonusPage<BonusStatement>) = page.list

    // region Functional types
    private class PartnerBonusFetcher(
        private val userId: String,
        private val state: BonusState,
        private val page: Int,
        private val pageSize: Int
    ) : Function<BonusApi, SingleSource<BonusPage<BonusStatement>>> {

        /**
         * The server receives the state as its canonicalName text, not the enum constant name.
         */
        override fun apply(t: BonusApi): SingleSource<BonusPage<BonusStatement>> {
            return t.fetchPartnerBonusList(userId, state.canonicalName, page, pageSize)
        }
    }

    /**
     * Returns its input unchanged, so its map step leaves each emitted service as it is.
     */
    private class IdentityMapper<T : Any> : Function<T, T> {
        override fun apply(t: T) = t
    }

    private class ConfigApiResolver(private val serviceBuilder: ApiServiceBuilder) :
        Function<WebServiceConfig, BonusApi> {
        /**
         * Creates a new service instance for every config it receives, and the builder keeps the
         * error detector and interceptor set in the field initializer.
         */
        override fun apply(config: WebServiceConfig): BonusApi =
            serviceBuilder
                .withConfig(config)
                .createService(BonusApi::class.java)
    }
    // endregion
}
