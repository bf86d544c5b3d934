/*
 * Exposes coupon and ticket calls as Rx Singles and suspend functions. Each "promotion" config
 * emission becomes a CouponsApi through ApiCreatorFunction, and replay keeps the latest. Every
 * call takes the first API the provider emits. While MockDataFeature is available, that API is
 * swapped for a DranoLioApi. Rx methods chain the request with flatMap, and suspend methods await
 * the API and then call it directly.
 */
package com.ixtafen.coupons.data.web

import android.content.Context
import app.arch.rx.NamedApiErrorHandler
import app.campaigns2.CouponModel
import app.campaigns2.CouponsResponse
import app.campaigns2.SelectTicketRequestModel
import app.campaigns2.TicketModel
import app.campaigns2.toCampaignTypeModel
import app.core2.UserPropertiesStore
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import com.google.gson.Gson
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.coupons.data.models.CampaignTypeModel
import com.ixtafen.coupons.domain.CampaignType
import feature.access.FeatureAccess
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.awaitFirst
import dranolio.DranoLioApi
import network2.ApiClient
import network2.OAuthScopes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Provides utility methods for handling coupon and coupon ticket data
 */
class CouponsWebService(
    context: Context,
    remoteConfigRepository: UserPropertiesStore,

    authServiceApiBuilder : ApiClient,
    featureManager: FeatureAccess,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * The mock check is mapped after the replay, so it runs again for each subscriber. A change in
     * the feature therefore affects later calls without needing a new config.
     */
    private val apiProvider : Observable<CouponsApi>

    init {
        // One builder with the named error detector and a remote-log interceptor tagged
        // "promotion"; ApiCreatorFunction reuses it for every config emission.
        val g_ = authServiceApiBuilder
            .serviceApiBuilder()
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("promotion"))

        val f_ = ApiCreatorFunction(g_)

        val i_ = IdentityFunction<CouponsApi>()

        // autoConnect subscribes to the config on the first subscriber, and replay(1) hands later
        // subscribers the latest API at once, so APIs are built only when the config emits.
        val r_ = remoteConfigRepository.observeProperty("promotion")
                .map(f_)
                .map(i_)
                .replay(1)
                .autoConnect()

        // Checked each time an API passes downstream; while the feature is on, each check builds a
        // new DranoLioApi.
        fun selectApi(api: CouponsApi) = if (featureManager.isAvailable(MockDataFeature))
            DranoLioApi(context, gson) else api

        apiProvider = r_.map { api -> selectApi(api) }
    }

    interface CouponsApi {

        //region Coupons
        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: fetchCoupons")
        @GET("v1/coupons")
        fun fetchCoupons(
            @Query("campaignTypes") type: CampaignTypeModel
        ): Single<CouponsResponse>

        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: activateCoupon")
        @POST("v1/coupons/{couponId}/activate")
        fun activateCoupon(
            @Path("couponId") couponId: String
        ): Single<CouponModel>
        //endregion

        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: fetchTickets")
        @GET("v1/tickets")
        suspend fun fetchTickets(): List<TicketModel>

        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: selectTicket")
        @POST("v1/tickets/{ticketId}/select")
        suspend fun selectTicket(
            @Path("ticketId") couponId: String,
            @Body body: SelectTicketRequestModel
        ): CouponModel
    }

    /**
     * Holds one CampaignType and converts it to the wire model when flatMap applies it to the
     * current API.
     */
    class FetchCouponsFunction(private val type: CampaignType) : Function<CouponsApi, SingleSource<CouponsResponse>> {
        override fun apply(api: CouponsApi) : Single<CouponsResponse> = api.fetchCoupons(type.toCampaignTypeModel())
    }

    class ActivateCouponFunction(private val couponId: String) : Function<CouponsApi, SingleSource<CouponModel>> {
        override fun apply(api: CouponsApi) : Single<CouponModel> = api.activateCoupon(couponId)
    }

    /**
     * firstOrError takes the current API and completes, or errors if the provider completes
     * without emitting.
     */
    fun activateCoupon(couponId: String) : Single<CouponModel> = apiProvider
        .firstOrError()
        .flatMap(ActivateCouponFunction(couponId))

    fun fetchCoupons(type: CampaignType)
    : Single<CouponsResponse> = apiProvider
        .firstOrError()
        .flatMap(FetchCouponsFunction(type))

    /**
     * awaitFirst suspends until an API is emitted and throws if the stream completes empty.
     */
    suspend fun fetchTickets() : List<TicketModel> = apiProvider.awaitFirst().fetchTickets()

    /**
     * The ticket id fills the path placeholder, while the campaign id travels in the request body.
     */
    suspend fun selectTicket(ticketId: String, campaignId: String) : CouponModel {
        val api = apiProvider.awaitFirst()
        val req = SelectTicketRequestModel(campaignId)
        return api.selectTicket(ticketId, req)
    }

    /**
     * Applies one WebServiceConfig to the shared builder and asks it for a CouponsApi
     * implementation.
     */
    class ApiCreatorFunction(private val builder : ApiServiceBuilder)
    : Function<WebServiceConfig, CouponsApi> {
        private fun createApi(config: WebServiceConfig) : CouponsApi =
            builder
                .withConfig(config)
                .createService(CouponsApi::class.java)

        override fun apply(t: WebServiceConfig): CouponsApi = createApi(t)
    }

    /**
     * Returns its input unchanged; in init it serves as a typed pass-through map step.
     */
    class IdentityFunction<T : Any> : Function<T, T> {
        override fun apply(t: T) = t
    }
}
