/*
 * Fetches the current game and a game's start URL from a remote API whose client is rebuilt from
 * the app configuration. The "game" property becomes a service with kotlinx serialization, a named
 * error detector and a "game" remote-log interceptor. When the mock data feature is available,
 * each emission is swapped for a mock API. Both fetch methods suspend until the stream yields an
 * API, then call it.
 */
package com.ixtafen.games.data.web

import android.content.Context
import app.arch.rx.NamedApiErrorHandler
import network2.ApiClient
import network2.OAuthScopes
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import feature.access.FeatureAccess
import games.GameModel
import games.GameUrlModel
import games.MockGamesApi
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.rx2.awaitFirst
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import app.core2.UserPropertiesStore

class GamesWebService @Inject constructor(
    context: Context,
    remoteConfigRepository: UserPropertiesStore,
    authServiceApiBuilder: ApiClient,
    featureManager: FeatureAccess,
    json: Json,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    interface GamesApi {
        @GET("v1/games/current")
        @OAuthScopes("offline_access")
        @Headers("X-ActionName: getCurrentGame")
        suspend fun fetchCurrentGame(): GameModel

        @POST("v1/games/{gameId}/start")
        @OAuthScopes("offline_access")
        @Headers("X-ActionName: getGameUrl")
        suspend fun fetchGameUrl(@Path("gameId") gameId: Long): GameUrlModel
    }

    private val apiProvider: Observable<GamesApi>

    init {
        // The games' models are kotlinx-serialization classes (their JSON names in @SerialName).
        val apiServiceBuilder = authServiceApiBuilder.serviceApiBuilder()
            .enableKotlinSerialization()
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("game"))
        // replay(1).autoConnect() connects upstream on the first subscriber and keeps the latest
        // built service for later callers, so it is not rebuilt per fetch.
        apiProvider = remoteConfigRepository.observeProperty("game")
            .map { config ->
                apiServiceBuilder.withConfig(config).createService(GamesApi::class.java)
            }
            .replay(1).autoConnect()
            .map { selectApi(featureManager, context, json, it) }
    }

    private fun selectApi(
        featureManager: FeatureAccess,
        context: Context,
        json: Json,
        api: GamesApi
    ): GamesApi = when {
        // This runs after the replay on every fetch, so switching mock data on or off takes effect
        // at the next call and builds a new mock each time.
        featureManager.isAvailable(MockDataFeature) -> MockGamesApi(context, json)
        else -> api
    }

    suspend fun fetchCurrentGame(): GameModel? = runCatching {
        apiProvider.awaitFirst().fetchCurrentGame()
    }.recoverCatching { exception ->
        // A missing response body surfaces as KotlinNullPointerException and yields null
        if (exception !is KotlinNullPointerException) throw exception
        // Any other failure, including cancellation, is rethrown by getOrThrow.
        null
    }.getOrThrow()

    /**
     * Unlike fetchCurrentGame, every failure here, including an empty body, propagates to the
     * caller.
     */
    suspend fun fetchGameUrl(gameId: Long): GameUrlModel = apiProvider.awaitFirst()
            .fetchGameUrl(gameId)
}
