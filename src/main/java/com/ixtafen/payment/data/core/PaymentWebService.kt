/*
 * Provides payment calls through a Retrofit client whose configuration comes from the remote
 * "payment" property, and builds a new client for each config. The base builder adds Kotlin
 * serialization, PaymentError-based error detection and a "pos-payment" log interceptor. Each
 * WebServiceConfig becomes a PaymentApi, which MockPaymentApi replaces when the mock data feature
 * is available. The public methods take the latest client with firstOrError and delegate through
 * small Function classes. Here PaymentResponse is an import alias for sk.PaymentStatus.
 */
package com.ixtafen.payment.data.core

import javax.inject.Inject
import app.arch.rx.NamedApiErrorHandler
import app.core2.UserPropertiesStore
import app.injection.providers.PaymentOptions
import sk.PaymentStatus as PaymentResponse
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import app.payment3.MockPaymentApi

import android.content.Context

import kotlinx.serialization.json.Json

import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.payment.data.PaymentInfo
import com.ixtafen.payment.data.PaymentMethod

import feature.access.FeatureAccess

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import network2.ApiClient
import network2.OAuthScopes

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

/**
 * None of the constructor parameters is kept as a field; only the api initializer and the helper
 * objects it creates capture them.
 */
class PaymentWebService @Inject constructor(
        remoteConfigRepository: UserPropertiesStore,
        authServiceApiBuilder: ApiClient,
        context: Context,
        featureManager: FeatureAccess,
        json: Json,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    /**
     * The property is first observed when a caller first subscribes. replay(1) keeps the last
     * client for later subscribers, and autoConnect never disconnects, so observation lasts as
     * long as this object.
     */
    private val api: Observable<PaymentApi> = run {
        val baseBuilder = authServiceApiBuilder.serviceApiBuilder()
                .enableKotlinSerialization()
                .withErrorDetector(NamedApiErrorHandler(PaymentError.FACTORY))
                .withInterceptor(remoteLogInterceptorBuilder.buildFor("pos-payment"))

        // Rebuilds the API whenever the remote "payment" config changes; latest instance is shared
        remoteConfigRepository
                .observeProperty("payment")
                .map(ApiFactory(baseBuilder))
                .map(MockAwareApi(featureManager, context, json))
                .replay(1)
                .autoConnect()
    }

    interface PaymentApi {

        @OAuthScopes(scopes = ["payment", "offline_access"])
        @GET("v1/payments/methods")
        @Headers("X-ActionName: getPaymentMethods")
        fun paymentMethods(): Single<List<PaymentMethod>>

        @OAuthScopes(scopes = ["payment", "offline_access"])
        @GET("v1/payments/{paymentId}")
        @Headers("X-ActionName: getPaymentInfo")
        fun paymentInfo(@Path("paymentId") paymentId: String): Single<PaymentInfo>

        @OAuthScopes(scopes = ["payment", "offline_access"])
        @GET("v1/payments/{paymentId}/state")
        @Headers("X-ActionName: getPaymentState")
        fun paymentStatus(
                @Path("paymentId") paymentId: String
        ): Single<PaymentResponse>

        @OAuthScopes(scopes = ["payment", "offline_access"])
        @Headers("X-ActionName: cancelPayment")
        @POST("v1/payments/{paymentId}/cancel")
        fun cancelPayment(@Path("paymentId") paymentId: String): Completable

        @Headers("X-ActionName: confirmPaymentMethod")
        @POST("v1/payments/{paymentId}/confirm")
        fun confirmPayment(
                @Path("paymentId") paymentId: String,
                @Tag scope: String,
                @Body paymentOptions: PaymentOptions
        ): Completable
    }

    fun cancelPayment2(paymentId: String): Completable {
        // firstOrError waits for the first config if none has arrived yet. It fails with
        // NoSuchElementException if the property completes without emitting.
        return api.firstOrError().flatMapCompletable(CancelPaymentMapper(paymentId))
    }

    fun confirmPayment2(
            paymentId: String,
            paymentOptions: PaymentOptions
    ) : Completable {
        return api.firstOrError().flatMapCompletable(
                ConfirmPaymentMapper(paymentId, paymentOptions)
        )
    }

    fun paymentStatus2(
            paymentId: String
    ): Single<PaymentResponse> {
        // The client is chosen at subscription, so a config change during the request does not
        // affect it; subscribing again uses the newest client.
        return api.firstOrError()
                .flatMap(PaymentStatusMapper(paymentId))
    }

    private class CancelPaymentMapper(
            private val paymentId: String
    ) : Function<PaymentApi, CompletableSource> {
        override fun apply(api: PaymentApi): CompletableSource {
            return api.cancelPayment(paymentId)
        }
    }

    private class ConfirmPaymentMapper(
            private val paymentId: String,
            private val paymentOptions: PaymentOptions
    ) : Function<PaymentApi, CompletableSource> {
        override fun apply(api: PaymentApi): CompletableSource {
            // For example, paymentId 42 yields the tag payment.42.
            return api.confirmPayment(
                    paymentId = paymentId,
                    scope = paymentKey(paymentId),
                    paymentOptions = paymentOptions
            )
        }
    }

    private class PaymentStatusMapper(
            private val paymentId: String
    ) : Function<PaymentApi, SingleSource<out PaymentResponse>> {
        override fun apply(api: PaymentApi): SingleSource<out PaymentResponse> {
            return api.paymentStatus(paymentId)
        }
    }

    private class ApiFactory(
            private val apiBuilder: ApiServiceBuilder
    ) : Function<WebServiceConfig, PaymentApi> {
        /**
         * Builds a new PaymentApi for each config, so a client taken earlier keeps the old config.
         */
        override fun apply(config: WebServiceConfig): PaymentApi {
            return apiBuilder.withConfig(config).createService(PaymentApi::class.java)
        }
    }

    // Swaps in the mock API when the mock data feature is enabled
    private class MockAwareApi(
            private val featureAccess: FeatureAccess,
            private val context: Context,
            private val json: Json
    ) : Function<PaymentApi, PaymentApi> {

        override fun apply(api: PaymentApi): PaymentApi {
            // The feature is checked only when a config arrives, so a change to MockDataFeature
            // takes effect with the next payment config.
            return if (featureAccess.isAvailable(MockDataFeature)) {
                MockPaymentApi(context = context, json = json)
            } else {
                api
            }
        }
    }

    /**
     * ConfirmPaymentMapper calls paymentKey without qualification because nested classes see the
     * companion's members.
     */
    companion object PaymentKeys {
        internal fun paymentKey(paymentId: String): String {
            return "payment.$paymentId"
        }
    }
}
