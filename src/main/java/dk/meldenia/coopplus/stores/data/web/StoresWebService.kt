/*
 * Fetches store chains, a single store and stores near a place. Each call takes the first
 * StoresApi from a stream built from the remote "store" config and only then sends its request.
 * The stream turns each config into a client with an error adapter and a remote log interceptor,
 * then keeps the latest one with replay(1). A later step swaps in LocalStoresApi when the
 * OFFLINE_STORES flag is on.
 */
package dk.meldenia.coopplus.stores.data.web

import android.content.Context

import com.google.gson.Gson

import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder

import auth.AuthServiceApiBuilder
import auth.OAuthScopes

import remoteconfig.RemoteConfigRepository

import io.reactivex.Single

import errors.ErrorResponseAdapter

import features.FeatureFlags
import features.FeatureManager

import storesdata.ChainDto
import storesdata.LocalStoresApi
import storesdata.StoreDto

import geo.GeoCoordinates

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class StoresWebService(
    remoteConfigRepository: RemoteConfigRepository,
    context: Context,
    authServiceApiBuilder: AuthServiceApiBuilder,
    featureManager: FeatureManager,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * The client is built before replay(1), so new subscribers reuse the latest built client, and
     * the choice between the local and web API is made in the later map.
     */
    private val apiProvider = authServiceApiBuilder.withErrorAdapter(ErrorResponseAdapter())
        .withInterceptor(remoteLogInterceptorBuilder.buildFor("store"))
        .let { apiBuilder ->
            remoteConfigRepository.observeConfigs("store")
                .map {
                    apiBuilder.withConfig(it)
                        .buildForApi(StoresApi::class.java)
                }.map { it }
                .replay(1)
                .c()
                .map {
                    selectApi(featureManager, context, gson, it)
                }
        }

    // Uses LocalStoresApi instead of the web API while the OFFLINE_STORES feature is enabled
    private fun selectApi(featureManager: FeatureManager, context: Context, gson: Gson, api: StoresApi): StoresApi {
        return if (featureManager.isEnabled(FeatureFlags.OFFLINE_STORES)) LocalStoresApi(context, gson) else api
    }

    fun getChains(): Single<List<ChainDto>> {
        // firstOrError takes one client and ends the subscription; if the stream completes empty,
        // the Single fails with NoSuchElementException.
        return apiProvider.firstOrError().flatMap {
            it.fetchChains()
        }
    }

    fun getStore(storeId: String): Single<StoreDto> {
        return apiProvider.firstOrError().flatMap {
            it.fetchStore(storeId)
        }
    }

    fun getStores(location: GeoCoordinates?, radius: Int?, chainIds: List<String>?): Single<List<StoreDto>> {
        return apiProvider.firstOrError().flatMap {
            // A null location sends null latitude and longitude, which Retrofit leaves out of the
            // query; radius is widened, so 500 becomes 500.0.
            it.fetchStores(location?.latitude, location?.longitude, radius?.toDouble(), chainIds)
        }
    }

    /**
     * Every endpoint asks for the offline_access scope and tags its request with an X-ActionName
     * header naming the call.
     */
    interface StoresApi {
        @OAuthScopes(scopes = ["offline_access"])
        @GET("v1/chains")
        @Headers("X-ActionName: getChains")
        fun fetchChains(): Single<List<ChainDto>>

        @OAuthScopes(scopes = ["offline_access"])
        @GET("v1.1/stores")
        @Headers("X-ActionName: getStores")
        fun fetchStores(
            @Query("GeoCoordinates.Latitude") latitude: Double?,
            @Query("GeoCoordinates.Longitude") longitude: Double?,
            @Query("GeoCoordinates.Radius") radius: Double?,
            @Query("chainIds") chainIds: List<String>?
        ): Single<List<StoreDto>>

        @OAuthScopes(scopes = ["offline_access"])
        @GET("v1.1/stores/{id}")
        @Headers("X-ActionName: getStore")
        fun fetchStore(@Path("id") storeId: String): Single<StoreDto>
    }
}
