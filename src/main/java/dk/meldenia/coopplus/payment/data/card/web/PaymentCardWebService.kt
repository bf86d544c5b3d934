/*
 * PaymentCardWebService wraps the card REST API in Rx calls. It builds a Retrofit API from the
 * "cardPayment" remote config, with this module's error adapter and a logging interceptor. Each
 * public call takes the latest API instance and runs one request on it. The 3-D Secure request is
 * built on its own by ThreeDsClient, without going through the API.
 */
package dk.meldenia.coopplus.payment.data.card.web

import auth.AuthServiceApiBuilder
import auth.OAuthScopes
import cards.CardAddResult
import cards.CreditCard
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.logging.RemoteLogger
import errors.ErrorResponseAdapter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import remoteconfig.RemoteConfigRepository
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import threeds.ThreeDsClient
import threeds.ThreeDsRequest

class PaymentCardWebService(
    authServiceApiBuilder: AuthServiceApiBuilder,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    remoteConfigRepository: RemoteConfigRepository,
    remoteLogger: RemoteLogger
) {
    /**
     * This holds the API built from the most recent remote config. A new config produces a new
     * instance.
     */
    private val cardApiObservable: Observable<PaymentCardApi>
    private val threeDsClient = ThreeDsClient(remoteLogger)

    init {
        // This builder is shared: each config emission calls withConfig on it and then builds a
        // new API.
        val serviceApiBuilder = authServiceApiBuilder
            .withErrorAdapter(ErrorResponseAdapter(PaymentCardError.FACTORY))
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("paymentCard"))

        // One API instance per config, shared by all subscribers
        cardApiObservable = remoteConfigRepository
            .observeWebServiceConfig("cardPayment")
            .map { remoteConfig ->
                serviceApiBuilder
                    .withConfig(remoteConfig)
                    .buildForApi(PaymentCardApi::class.java)
            }
            .map { it }
            .replay(1)
            .autoConnect()
    }

    /**
     * firstOrError waits for an API if none has been built yet. It fails with an error if the
     * config stream completes without emitting one.
     */
    fun deleteCreditCard2(): Completable = cardApiObservable.firstOrError().flatMapCompletable { it.deleteCreditCard() }

    fun fetchCreditCards2(): Single<List<CreditCard>> = cardApiObservable.firstOrError().flatMap { it.fetchCreditCards() }

    fun addCreditCard2(): Single<CardAddResult> = cardApiObservable.firstOrError().flatMap { it.addCreditCard() }

    /**
     * This only builds a request object and makes no network call.
     */
    fun createThreeDsRequest(url: String, callbackUrl: String): ThreeDsRequest {
        return threeDsClient.createRequest(url, callbackUrl)
    }

    fun changeCreditCard2(): Single<CardAddResult> = cardApiObservable.firstOrError().flatMap { it.changeCreditCard() }

    /**
     * Every endpoint asks for the payment and offline_access OAuth scopes and names itself through
     * the X-ActionName header for logging.
     */
    interface PaymentCardApi {
        @OAuthScopes(scopes = ["payment", "offline_access"])
        @POST("v1/cards")
        @Headers("X-ActionName: addCreditCard")
        fun addCreditCard(): Single<CardAddResult>

        @OAuthScopes(scopes = ["payment", "offline_access"])
        @PUT("v1/card")
        @Headers("X-ActionName: changeCreditCard")
        fun changeCreditCard(): Single<CardAddResult>

        @OAuthScopes(scopes = ["payment", "offline_access"])
        @DELETE("v1/card")
        @Headers("X-ActionName: deleteCreditCard")
        fun deleteCreditCard(): Completable

        @OAuthScopes(scopes = ["payment", "offline_access"])
        @GET("v1/cards")
        @Headers("X-ActionName: fetchCreditCards")
        fun fetchCreditCards(): Single<List<CreditCard>>

    }
}
