/*
 * Fetches leaflet catalogs for a set of dealers, authenticated by the leaflet SDK's current
 * session token. Each configured "leaflets" value builds a client, and the latest is replayed to
 * every fetch. The fixed-host client is used only if that stream fails.
 */
package com.ixtafen.tallerio.data.web

import app.core2.UserPropertiesStore
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import leaflet.LeafletCatalogModel
import leafletsdk.LeafletSdk
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class NorveRaWebService @Inject constructor(serviceApiBuilder: ApiServiceBuilder, remoteConfigRepository: UserPropertiesStore) {

    interface NorveRaApi {
        @GET("/v2/catalogs")
        @Headers("X-ActionName: norvera.catalogs")
        fun getLeafletCatalogs(
            @Query("_token") token: String,
            @Query("dealer_ids") dealerIds: String
        ): Single<List<LeafletCatalogModel>>
    }

    private val api: NorveRaApi = serviceApiBuilder
        .withConfig(WebServiceConfig("https://api.etilbudsavis.dk"))
        .createService(NorveRaApi::class.java)

    /** The app configuration's "leaflets" endpoint, where it names one, points the client elsewhere; else [api]. */
    private val configuredApi: Observable<NorveRaApi> = remoteConfigRepository.observeProperty("leaflets")
        .map { serviceApiBuilder.withConfig(it).createService(NorveRaApi::class.java) }
        .onErrorReturnItem(api)
        .replay(1)
        .autoConnect()

    /**
     * Read anew inside each fetch, so the request carries whatever token the session holds at that
     * moment.
     */
    private val sessionToken: String
        get() = LeafletSdk.getInstance().sessionManager.session.token


    /**
     * Dealer ids go as one comma-joined query value, e.g. ["4", "9"] becomes "4,9". firstOrError
     * fails the Single if the configuration stream completes without emitting.
     */
    fun fetchLeafletCatalogs(dealerIds: List<String>): Single<List<LeafletCatalogModel>> = configuredApi.firstOrError().flatMap { api -> api.getLeafletCatalogs(
        sessionToken,
        dealerIds.joinToString(",")
    ) }
}
