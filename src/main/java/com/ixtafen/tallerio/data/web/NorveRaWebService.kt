package com.ixtafen.tallerio.data.web

import io.reactivex.Single
import javax.inject.Inject
import leaflet.LeafletCatalogModel
import leafletsdk.LeafletSdk
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class NorveRaWebService @Inject constructor(serviceApiBuilder: ApiServiceBuilder) {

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

    /**
     * Read on every request, so each call sends the SDK's current session token.
     */
    private val sessionToken: String
        get() = LeafletSdk.getInstance().sessionManager.session.token


    /**
     * Dealer ids go as one comma-separated value, e.g. ["12", "34"] becomes "12,34"; an empty list
     * sends an empty string.
     */
    fun fetchLeafletCatalogs(dealerIds: List<String>): Single<List<LeafletCatalogModel>> = api.getLeafletCatalogs(
        sessionToken,
        dealerIds.joinToString(",")
    )
}
