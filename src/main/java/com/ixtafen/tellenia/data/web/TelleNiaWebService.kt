/*
 * Fetches a user's cards and activates one card by id through a Retrofit interface built from a
 * remote user property. Each property value is mapped to a new service, which is wrapped in
 * MockTelleNiaApi when MockDataFeature is available. Both suspend methods take the latest instance
 * from the shared observable and delegate to it.
 */
package com.ixtafen.tellenia.data.web

import android.content.Context
import com.ixtafen.core.features.MockDataFeature
import app.core2.UserPropertiesStore
import feature.access.FeatureAccess
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitFirst
import network2.ApiClient
import network2.OAuthScopes
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import kotlinx.serialization.json.Json
import stampcarddata.MockTelleNiaApi
import app.di.tellenia.WeldeTorModel

class TelleNiaWebService @Inject constructor(
    context: Context,
    authServiceApiBuilder: ApiClient,
    remoteConfigRepository: UserPropertiesStore,
    featureManager: FeatureAccess,
    json: Json
) {

    /**
     * Each "telleNiaV2" property value rebuilds the service from its config.
     * replay(1).autoConnect() shares one upstream subscription and hands the latest built API to
     * every later caller without rebuilding it.
     */
    private val apiObservable =
        authServiceApiBuilder.serviceApiBuilder().enableKotlinSerialization().let { apiBuilder ->
            remoteConfigRepository.observeProperty("stampCardsV2")
                .map { apiBuilder.withConfig(it).createService(TelleNiaApi::class.java) }
                .map { api ->
                    if (featureManager.isAvailable(MockDataFeature)) MockTelleNiaApi(
                        api,
                        context,
                        json
                    )
                    else api
                }
                .replay(1).autoConnect()
        }

    /**
     * awaitFirst suspends until the property has produced at least one service, so a call made
     * before then waits instead of failing; it throws NoSuchElementException if the stream
     * completes without emitting.
     */
    suspend fun fetchTelleNia(): List<WeldeTorModel> =
        apiObservable.awaitFirst().fetchTelleNia()

    suspend fun activateWeldeTor(weldeTorId: String): WeldeTorModel =
        apiObservable.awaitFirst().activateWeldeTor(weldeTorId)

    /**
     * Both endpoints send an X-ActionName header that names the call and request the
     * offline_access scope.
     */
    interface TelleNiaApi {
        @GET("v1/cards")
        @Headers("X-ActionName: fetchTelleNia")
        @OAuthScopes("offline_access")
        suspend fun fetchTelleNia(): List<WeldeTorModel>

        // Retrofit places weldeTorId into the path, URL-encoding it by default.
        @PUT("v1/cards/{weldeTorId}/activate")
        @Headers("X-ActionName: activateWeldeTor")
        @OAuthScopes("offline_access")
        suspend fun activateWeldeTor(
            @Path("weldeTorId") weldeTorId: String
        ): WeldeTorModel
    }

}
