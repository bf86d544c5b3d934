/*
 * Builds the bonus API client from a remotely observed "bonus" config and exposes balance,
 * statements and statistics requests as RxJava Singles. Each emitted WebServiceConfig is turned
 * into a Retrofit BonusApi by ResolveApiMapper and cached with replay(1).autoConnect(). When the
 * mock data feature is available, a BonusMockApi replaces the resolved API. Each public fetch
 * takes the first API from that stream and flatMaps it into the matching endpoint call through a
 * small Function class.
 */
package com.ixtafen.bonus.data.web

import feature.access.FeatureAccess
import android.content.Context
import network2.ApiClient
import network2.OAuthScopes
import com.google.gson.Gson
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import app.core2.UserPropertiesStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import bonus.data.BonusMockApi
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import app.arch.rx.NamedApiErrorHandler
import bonus.statement.BonusBalance
import bonus.statement.BonusStatements
import bonus.statement.BonusStatistics

class BonusWebService(
        remoteConfigRepository: UserPropertiesStore,
        authServiceApiBuilder: ApiClient,
        context: Context,
        featureManager: FeatureAccess,
        gson: Gson,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * The upstream is connected on the first subscription and is kept afterwards, so later
     * subscribers get the latest resolved API without rebuilding it; the mock selection runs after
     * the replay, so it is checked again for every subscriber.
     */
    private val apiProvider: Observable<BonusApi> = authServiceApiBuilder
            .serviceApiBuilder()
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("bonus"))
            .let { apiServiceBuilder ->
                remoteConfigRepository.observeProperty("bonus")
                        .map(ResolveApiMapper(apiServiceBuilder))
                        .map(IdentityMapper<BonusApi>())
                        .replay(1)
                        .autoConnect()
            }
            .map {
                api -> selectApi(featureManager, context, gson, api)
            }

    fun getBalance(): Single<BonusBalance> {
        // firstOrError fixes one API per call, so a config change does not affect a request
        // already running; if the property stream completes without emitting, the Single fails
        // with NoSuchElementException.
        return apiProvider
                .firstOrError()
                .flatMap(FetchBalanceMapper())
    }

    /**
     * limit and cursor go unchanged into the query; Retrofit leaves out a null cursor, which
     * requests the first page.
     */
    fun getStatements(limit: Int, cursor: String?): Single<BonusStatements> {
        return apiProvider
                .firstOrError()
                .flatMap(FetchStatementsMapper(limit, cursor))
    }

    fun getStatistics(): Single<BonusStatistics> {
        return apiProvider
                .firstOrError()
                .flatMap(FetchStatisticsMapper())
    }

    companion object {
        private fun selectApi(mockDataFeature: FeatureAccess,
                              context: Context,
                              gson: Gson,
                              originApi: BonusApi): BonusApi {
            // The real API is still built from the config even when the mock replaces it.
            return if (mockDataFeature.isAvailable(MockDataFeature)) {
                BonusMockApi(context, gson)
            } else {
                originApi
            }
        }
    }

    /**
     * Every endpoint asks for the same two OAuth scopes and names its action in a header.
     */
    interface BonusApi {
        @GET("v1/balance")
        @OAuthScopes(scopes = ["bonus", "offline_access"])
        @Headers("X-ActionName: getBonusBalance")
        fun fetchBonusBalance(): Single<BonusBalance>

        @GET("v1/statements")
        @OAuthScopes(scopes = ["bonus", "offline_access"])
        @Headers("X-ActionName: getBonusStatements")
        fun fetchBonusStatements(
                @Query("limit") limit: Int,
                @Query("cursor") cursor: String?
        ): Single<BonusStatements>

        @GET("v1/statistics")
        @OAuthScopes(scopes = ["bonus", "offline_access"])
        @Headers("X-ActionName: getBonusStatistics")
        fun fetchBonusStatistics(): Single<BonusStatistics>
    }

    private class FetchBalanceMapper : Function<BonusApi, SingleSource<BonusBalance>> {
        override fun apply(api: BonusApi): SingleSource<BonusBalance> {
            return api.fetchBonusBalance()
        }
    }

    private class FetchStatementsMapper(
            val limit: Int,
            val cursor: String?
    ) : Function<BonusApi, SingleSource<BonusStatements>> {
        override fun apply(api: BonusApi): SingleSource<BonusStatements> {
            return api.fetchBonusStatements(limit, cursor)
        }
    }

    private class FetchStatisticsMapper : Function<BonusApi, SingleSource<BonusStatistics>> {
        override fun apply(api: BonusApi): SingleSource<BonusStatistics> {
            return api.fetchBonusStatistics()
        }
    }

    /**
     * The same builder is reused for every emitted config, with the new config applied before the
     * service is created.
     */
    private class ResolveApiMapper(
            private val apiServiceBuilder: ApiServiceBuilder
    ) : Function<WebServiceConfig, BonusApi> {
        override fun apply(config: WebServiceConfig): BonusApi {
            return apiServiceBuilder
                    .withConfig(config)
                    .createService(BonusApi::class.java)
        }
    }

    private class IdentityMapper<T : Any> : Function<T, T> {
        override fun apply(value: T): T {
            return value
        }
    }
}
