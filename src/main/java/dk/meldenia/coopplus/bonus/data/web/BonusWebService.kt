/*
 * Serves the bonus balance, statements and statistics calls through an API object that is rebuilt
 * whenever the remote config for "bonus" emits. Each emitted config is applied to one shared auth
 * builder, which carries an error adapter and a log interceptor, to build a BonusApi. The last
 * built API is replayed to every fetch. The offline feature flag is checked after the replay, each
 * time a fetch subscribes, so it can switch to the offline implementation without waiting for a
 * new config.
 */
package dk.meldenia.coopplus.bonus.data.web

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import ed.AuthServiceApiBuilder
import ed.OAuthScopes
import ie.RemoteConfigRepository
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import md.ErrorResponseAdapter
import nd.FeatureFlags
import nd.FeatureManager
import pb.BonusBalanceResponse
import pb.BonusStatementsResponse
import pb.BonusStatisticsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import vb.OfflineBonusApi

class BonusWebService @Inject constructor(remoteConfigRepository: RemoteConfigRepository, authServiceApiBuilder: AuthServiceApiBuilder, context: Context, featureManager: FeatureManager, gson: Gson, remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {
    private val apiProvider: Observable<BonusApi>

    init {
        // The adapter and interceptor are added once. Only the config changes per emission.
        val apiBuilder = authServiceApiBuilder.withErrorAdapter(ErrorResponseAdapter()).withInterceptor(remoteLogInterceptorBuilder.buildFor("bonus"))
        // replay(1).autoConnect() subscribes to the config on the first fetch and caches the
        // latest built API for later fetches. Fetches made before any config arrives wait for it.
        // The selectApi map runs per subscriber, downstream of the cache.
        apiProvider = remoteConfigRepository.observe("bonus")
            .map { config -> apiBuilder.withConfig(config).buildForApi(BonusApi::class.java) }
            .map { it }
            .replay(1)
            .autoConnect()
            .map { api -> selectApi(featureManager, context, gson, api) }
    }

    /**
     * Called on every fetch, so a flag change applies to the next call. When the flag is on, a new
     * OfflineBonusApi is built each time.
     */
    private fun selectApi(featureManager: FeatureManager, context: Context, gson: Gson, bonusApi: BonusApi): BonusApi {
        return if (featureManager.isEnabled(FeatureFlags.OFFLINE_BONUS)) OfflineBonusApi(context, gson) else bonusApi
    }

    fun fetchBalance(): Single<BonusBalanceResponse> {
        // firstOrError takes one API, so each call uses the API current at that moment. If the
        // config stream completes without emitting, the call fails with NoSuchElementException.
        return apiProvider.firstOrError().flatMap { it.fetchBonusBalance() }
    }

    /**
     * A null cursor is passed straight through, and Retrofit leaves null query parameters out of
     * the URL.
     */
    fun fetchStatements(limit: Int, cursor: String?): Single<BonusStatementsResponse> {
        return apiProvider.firstOrError().flatMap { it.fetchBonusStatements(limit, cursor) }
    }

    fun fetchStatistics(): Single<BonusStatisticsResponse> {
        return apiProvider.firstOrError().flatMap { it.fetchBonusStatistics() }
    }

    /**
     * Every endpoint requests the "bonus" and "offline_access" scopes and tags the request with an
     * X-ActionName header.
     */
    interface BonusApi {
        @OAuthScopes(scopes = ["bonus", "offline_access"])
        @GET("v1/balance")
        @Headers("X-ActionName: getBonusBalance")
        fun fetchBonusBalance(): Single<BonusBalanceResponse>

        @OAuthScopes(scopes = ["bonus", "offline_access"])
        @GET("v1/statements")
        @Headers("X-ActionName: getBonusStatements")
        fun fetchBonusStatements(@Query("limit") limit: Int, @Query("cursor") cursor: String?): Single<BonusStatementsResponse>

        @OAuthScopes(scopes = ["bonus", "offline_access"])
        @GET("v1/statistics")
        @Headers("X-ActionName: getBonusStatistics")
        fun fetchBonusStatistics(): Single<BonusStatisticsResponse>
    }

    companion object
}
