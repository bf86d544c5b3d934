/*
 * Exposes suspend calls for the current voucher API, building its Retrofit service from the
 * remotely observed "voucher" config. ApiMapper turns each config emission into a VouchersApi, and
 * the stream replays the latest one. Every public method goes through withApi, which takes that
 * latest instance before making the request. Calls therefore suspend until the first config
 * arrives, and any later emission replaces the instance used by the calls that follow.
 */
package com.ixtafen.vouchers.data.webservice

import javax.inject.Inject
import network2.ApiClient
import network2.OAuthScopes
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import app.core2.UserPropertiesStore
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.awaitFirst
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import vouchers.ErrorDetector
import vouchers.Voucher

class VouchersWebService @Inject constructor(
        remoteConfigRepository: UserPropertiesStore,
        authServiceApiBuilder: ApiClient,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    interface VouchersApi {
        /**
         * Each endpoint asks for the offline_access scope, and unlike the legacy interfaces its
         * responses decode into Voucher.
         */
        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: getAvailableVouchers")
        @GET("v2/voucher/available")
        suspend fun getAvailableVouchers(): List<Voucher>

        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: activateVoucher")
        @POST("v2/voucher/{voucherId}/activate")
        suspend fun activateVoucher(@Path("voucherId") voucherId: Long): Voucher

        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: openVoucher")
        @POST("v2/voucher/{voucherId}/open")
        suspend fun openVoucher(@Path("voucherId") voucherId: Long): Voucher

        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: deactivateVoucher")
        @POST("v2/voucher/{voucherId}/deactivate")
        suspend fun deactivateVoucher(@Path("voucherId") voucherId: Long): Voucher
    }

    suspend fun getAvailableVouchers(): List<Voucher>
    =
            withApi { it.getAvailableVouchers() }

    suspend fun activateVoucher(voucherId: Long): Voucher
    =
            withApi { it.activateVoucher(voucherId) }

    suspend fun deactivateVoucher(voucherId: Long): Voucher
    =
            withApi { it.deactivateVoucher(voucherId) }

    suspend fun openVoucher(voucherId: Long): Voucher
    =
            withApi { it.openVoucher(voucherId) }

    /**
     * awaitFirst returns the replayed latest API at once, or suspends until the config first
     * emits; an error in the stream is thrown here.
     */
    private suspend fun <T> withApi(block: suspend (VouchersApi) -> T): T {
        val api = apiProvider.awaitFirst()
        return block(api)
    }

    // Builds the API from the voucher module config and shares the latest instance
    private val apiProvider: Observable<VouchersApi> = remoteConfigRepository
            .observeProperty("voucher")
            .map(ApiMapper(authServiceApiBuilder
                    .serviceApiBuilder()
                    .enableKotlinSerialization()
                    .withErrorDetector(ErrorDetector.create())
                    .withInterceptor(remoteLogInterceptorBuilder.buildFor("vouchers"))
            ))
            .map(IdentityMapper())
            .replay(1)
            .autoConnect()

    /**
     * Creates a service from the single shared builder with each emitted config applied.
     */
    class ApiMapper(private val apiServiceBuilder: ApiServiceBuilder) :
            Function<WebServiceConfig, VouchersApi> {

        override fun apply(config: WebServiceConfig)
                : VouchersApi =
                apiServiceBuilder
                        .withConfig(config)
                        .createService(VouchersApi::class.java)
    }

    /**
     * Returns its input unchanged, so the second map in apiProvider passes each API through as is.
     */
    class IdentityMapper<T : Any> : Function<T, T> {
        override fun apply(t: T): T = t
    }
}
