/*
 * Fetches chains and stores through a Retrofit API that is rebuilt from the "store" entry of an
 * observed user-properties stream. RetrofitApiFactory turns each observed config into a StoresApi,
 * and the latest one is replayed to all callers. Every emission then passes through selectApi,
 * which swaps in a mock API while the mock data feature is available. Each public fetch takes the
 * first API from this stream and flatMaps it into a single request through a small Function class
 * that holds the request arguments.
 */
package com.ixtafen.stores.data.web

import javax.inject.Inject
import android.content.Context
import app.arch.rx.NamedApiErrorHandler
import app.core2.UserPropertiesStore
import app.di.providers.Coordinates
import app.injection.stores.ChainModel
import app.injection.stores.MockStoresApi
import app.injection.stores.StoreModel
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import com.google.gson.Gson
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import feature.access.FeatureAccess
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import network2.ApiClient
import network2.OAuthScopes
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class StoresWebService @Inject constructor(
        remoteConfigRepository: UserPropertiesStore,
        context: Context,
        authServiceApiBuilder: ApiClient,
        featureManager: FeatureAccess,
        gson: Gson,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {
    /**
     * replay(1).autoConnect() subscribes upstream on the first fetch and keeps the last built API,
     * so later fetches reuse it until the config emits again. selectApi runs after the replay, so
     * the mock flag is checked again on every subscription rather than cached.
     */
    private val apiProvider: Observable<StoresApi> = authServiceApiBuilder.serviceApiBuilder()
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("store"))
            .let { apiBuilder ->
                remoteConfigRepository
                        .observeProperty("store")
                        .map(RetrofitApiFactory(apiBuilder))
                        .map(IdentityFunction())
            }
            .replay(1)
            .autoConnect()
            .map { selectApi(featureManager, context, gson, it) }

    /*****
     * Chains
     */
    fun fetchChains2() = apiProvider.firstOrError().flatMap(FetchChainsFunction())

    /*****
     * Stores
     */
    fun fetchStores2(coordinates: Coordinates?, radius: Int?, chainIds: List<String>?) =
            apiProvider.firstOrError().flatMap(FetchStoresFunction(coordinates, radius, chainIds))

    /**
     * Like the other fetches, this uses only the first API from the stream. If the stream
     * completes without emitting one, firstOrError makes the Single fail with
     * NoSuchElementException.
     */
    fun fetchStore2(storeId: String) = apiProvider.firstOrError().flatMap(FetchStoreFunction(storeId))

    /**
     * Private methods
     */
    // Serves the local mock API instead of the remote one while mock data is enabled.
    private fun selectApi(featureManager: FeatureAccess, context: Context, gson: Gson, api: StoresApi) =
            when (featureManager.isAvailable(MockDataFeature)) {
                true -> MockStoresApi(context, gson)
                false -> api
            }

    /**
     * Classes
     */
    interface StoresApi {
        /**
         * Each endpoint requests the offline_access OAuth scope and tags its request with an
         * X-ActionName header.
         */
        @OAuthScopes("offline_access")
        @GET("v1/chains")
        @Headers("X-ActionName: getChains")
        fun fetchChains(): Single<List<ChainModel>>

        /**
         * Retrofit omits null query values, so a call without coordinates sends no geo filter. A
         * chainIds list becomes one chainIds parameter per element.
         */
        @OAuthScopes("offline_access")
        @GET("v1.1/stores")
        @Headers("X-ActionName: getStores")
        fun fetchStores(
                @Query(value = "GeoCoordinates.Latitude")
                latitude: Double?,
                @Query(value = "GeoCoordinates.Longitude")
                longitude: Double?,
                @Query(value = "GeoCoordinates.Radius")
                radius: Double?,
                @Query(value = "chainIds")
                chainIds: List<String>?
        ): Single<List<StoreModel>>

        /**
         * The store id fills the {id} path segment, and Retrofit URL-encodes it.
         */
        @OAuthScopes("offline_access")
        @GET("v1.1/stores/{id}")
        @Headers("X-ActionName: getStore")
        fun fetchStore(@Path(value = "id") id: String): Single<StoreModel>
    }

    /**
     * Adapts the API builder to an Rx Function, so that each WebServiceConfig from the properties
     * stream yields a StoresApi built from this same builder.
     */
    private class RetrofitApiFactory(private val apiBuilder: ApiServiceBuilder) : Function<WebServiceConfig, StoresApi> {
        override fun apply(config: WebServiceConfig): StoresApi {
            return createApi(config)
        }

        fun createApi(config: WebServiceConfig): StoresApi = apiBuilder
                .withConfig(config)
                .createService(StoresApi::class.java)
    }

    /**
     * Returns its input unchanged, so its map in apiProvider passes each built API through as it
     * is.
     */
    private class IdentityFunction<T : Any> : Function<T, T> {
        override fun apply(t: T): T = t
    }

    /**
     * Defers the chains request until an API is emitted, so the call goes to whichever API the
     * stream supplied.
     */
    private class FetchChainsFunction : Function<StoresApi, SingleSource<List<ChainModel>>> {
        override fun apply(api: StoresApi): SingleSource<List<ChainModel>> = api.fetchChains()
    }

    private class FetchStoreFunction(private val storeId: String) : Function<StoresApi, SingleSource<StoreModel>> {
        override fun apply(api: StoresApi): SingleSource<StoreModel> = api.fetchStore(storeId)
    }

    private class FetchStoresFunction(
            private val coordinates: Coordinates?,
            private val radius: Int?,
            private val chainIds: List<String>?)
        : Function<StoresApi, SingleSource<List<StoreModel>>> {
        /**
         * Splits the coordinates into latitude and longitude and widens the Int radius to Double.
         * For example, null coordinates with radius 5 send only GeoCoordinates.Radius=5.0 plus any
         * chain ids.
         */
        override fun apply(api: StoresApi): SingleSource<List<StoreModel>> {
            return api.fetchStores(
                    latitude = coordinates?.latitude,
                    longitude = coordinates?.longitude,
                    radius = radius?.toDouble(),
                    chainIds = chainIds)
        }
    }
}
