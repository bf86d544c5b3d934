/*
 * Gives the app Rx and coroutine calls to list, add, change and delete payment cards, and builds
 * authorization URLs. Each time the "cardPayment" property emits a config, a PaymentCardApi is
 * built from the shared builder, and the newest one is cached for all callers. Each call takes the
 * current API and then issues its request. API errors are mapped through PaymentCardError.FACTORY.
 */
package com.ixtafen.payment.data.card.web

import network2.ApiClient
import network2.OAuthScopes
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.core.logging.RemoteLogger
import app.core2.UserPropertiesStore
import app.deeplink2.DeepLinkResult
import app.deeplink2.LoggingDeepLinkParser
import app.arch.rx.NamedApiErrorHandler
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.awaitFirst
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import app.data.WebRequestConfig as CardResult
import app.payments.CreditCard as PaymentCard
import javax.inject.Inject
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

class PaymentCardWebService @Inject constructor(
    authServiceApiBuilder: ApiClient,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    remoteConfigRepository: UserPropertiesStore,
    remoteLogger: RemoteLogger
) {
    private val authUrlBuilder = LoggingDeepLinkParser(remoteLogger)
    /**
     * Configured once and shared by every API instance: kotlinx serialization, named API errors
     * mapped to PaymentCardError, and a remote logging interceptor tagged "paymentCard".
     */
    private val apiBuilder = authServiceApiBuilder
        .serviceApiBuilder()
        .enableKotlinSerialization()
        .withErrorDetector(NamedApiErrorHandler(PaymentCardError.FACTORY))
        .withInterceptor(remoteLogInterceptorBuilder.buildFor("paymentCard"))

    /**
     * replay(1).autoConnect() subscribes to the property when the first caller arrives and keeps
     * the latest API. Later calls reuse it, and a new config replaces it for the requests that
     * follow.
     */
    private val apiObservable = remoteConfigRepository.observeProperty("cardPayment")
        .map(ApiCreatorFunction(apiBuilder))
        .map(IdentityFunction())
        .replay(1).autoConnect()

    /**
     * firstOrError takes the cached API. If the property stream completes without emitting, the
     * Completable fails with NoSuchElementException.
     */
    fun deleteCard(): Completable =
        apiObservable.firstOrError().flatMapCompletable(DeleteCreditCardFunction())

    /**
     * Suspends until an API is available, then calls the suspending endpoint directly instead of
     * through a function object.
     */
    suspend fun fetchCards(): List<PaymentCard> = apiObservable.awaitFirst()
        .fetchCreditCards()

    fun addCard(): Single<CardResult> =
        apiObservable.firstOrError().flatMap(AddCreditCardFunction())

    fun changeCard(): Single<CardResult> =
        apiObservable.firstOrError().flatMap(ChangeCreditCardFunction())

    /**
     * Only delegates to the deep link parser; no request is made.
     */
    fun buildAuthorizationUrl(url: String, callbackUrl: String): DeepLinkResult = authUrlBuilder.parse(
        url, callbackUrl
    )

    interface PaymentCardApi {

        // Every endpoint sends an X-ActionName header naming its action and is annotated with the
        // payment and offline_access scopes.
        @PUT("v1/card")
        @Headers("X-ActionName: changeCreditCard")
        @OAuthScopes(scopes = ["payment", "offline_access"])
        fun changeCreditCard(): Single<CardResult>

        @GET("v1/cards")
        @Headers("X-ActionName: fetchCreditCards")
        @OAuthScopes(scopes = ["payment", "offline_access"])
        suspend fun fetchCreditCards(): List<PaymentCard>

        @POST("v1/cards")
        @Headers("X-ActionName: addCreditCard")
        @OAuthScopes(scopes = ["payment", "offline_access"])
        fun addCreditCard(): Single<CardResult>

        @DELETE("v1/card")
        @Headers("X-ActionName: deleteCreditCard")
        @OAuthScopes(scopes = ["payment", "offline_access"])
        fun deleteCreditCard(): Completable
    }

    /**
     * These function objects let the Rx chains above call one endpoint on whichever API they
     * receive.
     */
    private class DeleteCreditCardFunction : Function<PaymentCardApi, CompletableSource> {
        override fun apply(t: PaymentCardApi): CompletableSource = t.deleteCreditCard()
    }

    private class AddCreditCardFunction : Function<PaymentCardApi, SingleSource<out CardResult>> {
        override fun apply(t: PaymentCardApi): SingleSource<out CardResult> = t.addCreditCard()
    }

    private class ChangeCreditCardFunction : Function<PaymentCardApi, SingleSource<out CardResult>> {
        override fun apply(t: PaymentCardApi): SingleSource<out CardResult> = t.changeCreditCard()
    }

    /**
     * Applies a config to the shared builder and creates the service from it.
     */
    private class ApiCreatorFunction(private val apiBuilder: ApiServiceBuilder) :
        Function<WebServiceConfig, PaymentCardApi> {
        override fun apply(webServiceConfig: WebServiceConfig): PaymentCardApi =
            apiBuilder.withConfig(webServiceConfig).createService(PaymentCardApi::class.java)
    }

    private class IdentityFunction<T : Any> : Function<T, T> {
        override fun apply(t: T): T = t
    }
}
