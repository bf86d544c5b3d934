/*
 * Exposes POS payment cancel, confirm and status calls over an API chosen from remote config and a
 * feature flag. The payment config stream builds a Retrofit PosPaymentApi with payment error
 * mapping, and when OFFLINE_POS_PAYMENT is enabled the offline implementation is used instead. The
 * latest choice is cached, and each public call takes it once and delegates to it.
 */
package dk.meldenia.coopplus.payment.data.core

import webservice.ServiceApiBuilder

import android.content.Context

import com.google.gson.Gson

import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder

import auth.AuthServiceApiBuilder
import auth.OAuthScopes

import payment.ConfirmPaymentRequest
import payment.PaymentResponse

import remoteconfig.RemoteConfigRepository

import io.reactivex.Completable
import io.reactivex.Single

import offline.OfflinePosPaymentApi

import errors.ErrorResponseAdapter

import feature.FeatureFlags
import feature.FeatureManager

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

class PosPaymentWebService(
        remoteConfigRepository: RemoteConfigRepository,
        authServiceApiBuilder: AuthServiceApiBuilder,
        context: Context,
        featureManager: FeatureManager,
        gson: Gson,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * Error bodies are decoded through PaymentError.FACTORY, and requests are logged remotely
     * under the "pos-payment" name.
     */
    private val errorBuilder: ServiceApiBuilder = authServiceApiBuilder
            .withErrorAdapter(ErrorResponseAdapter(PaymentError.FACTORY))
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("pos-payment"))

    /**
     * Rebuilds the API for every config emission and reads the feature flag at that moment, not on
     * each call. replay(1).autoConnect() subscribes upstream on first use, keeps that subscription
     * and hands later callers the last built API. If the config stream completes without emitting,
     * firstOrError fails with NoSuchElementException.
     */
    private val apiObservable = remoteConfigRepository.configFor("payment")
            .map { config -> errorBuilder.withConfig(config).buildForApi(PosPaymentApi::class.java) }
            .map {
                when {
                    featureManager.isEnabled(FeatureFlags.OFFLINE_POS_PAYMENT) ->
                        OfflinePosPaymentApi(context, gson)
                    else -> it
                }
            }
            .replay(1).autoConnect()

    /**
     * Takes the current API once, so a config change arriving later does not affect a call already
     * under way.
     */
    fun cancelPayment2(paymentId: String): Completable = apiObservable.firstOrError()
            .flatMapCompletable { it.cancelPayment(paymentId) }

    fun confirmPayment2(
            paymentId: String,
            paymentOptions: ConfirmPaymentRequest
    ): Completable = apiObservable.firstOrError().flatMapCompletable {
        // The @Tag string, for example "payment.abc" for id "abc", is attached to the OkHttp
        // request under the String type so that interceptors can recognise it.
        it.confirmPayment(paymentId, paymentTag(paymentId), paymentOptions)
    }

    fun getPaymentStatus(
            paymentId: String
    ): Single<PaymentResponse> = apiObservable.firstOrError().flatMap { it.paymentStatus(paymentId) }

    interface PosPaymentApi {
        @POST("v1/payments/{paymentId}/cancel")
        @Headers(
                "X-ActionName: cancelPayment")
        @OAuthScopes(scopes = ["payment", "offline_access"])
        fun cancelPayment(
                @Path("paymentId") paymentId: String
        ): Completable

        @POST("v1/payments/{paymentId}/confirm")
        @Headers(
                "X-ActionName: confirmPaymentMethod")
        fun confirmPayment(
                @Path("paymentId") paymentId: String,
                @Tag tag: String,
                @Body paymentOptions: ConfirmPaymentRequest
        ): Completable

        @GET("v1/payments/{paymentId}/state")
        @Headers(
                "X-ActionName: getPaymentState")
        @OAuthScopes(scopes = ["payment", "offline_access"])
        fun paymentStatus(
            @Path("paymentId") paymentId: String
        ): Single<PaymentResponse>
    }

    companion object {
        fun paymentTag(paymentId: String): String {
            return "payment.$paymentId"
        }
    }
}
