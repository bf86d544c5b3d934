/*
 * Calls the account pin endpoints through a Retrofit service whose configuration comes from the
 * "idp" user property. The init block sets up one API builder with a named error handler and a
 * remote-log interceptor. It then turns each emitted endpoint into a fresh PinCodeApi and replays
 * the latest one to every caller. hasPinCode and setPinCode take the current service and send HEAD
 * and PUT requests. renewToken fetches an access token for the endpoint's audiences with the
 * profile.edit scope.
 */
package com.ixtafen.payment.data.pincode

import javax.inject.Inject
import network2.ApiClient
import network2.OAuthScopes
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.error.exception.ApiException
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import app.arch.rx.NamedApiErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxCompletable
import okhttp3.Interceptor
import app.core2.UserPropertiesStore
import requestbody.NewPinBody
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.PUT

class PinCodeWebService @Inject constructor(
    authServiceApiBuilder: ApiClient,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    private val authenticationManager: AuthenticationManager,
    private val remoteConfigRepository: UserPropertiesStore
) {

    interface PinCodeApi {
        @OAuthScopes(scopes = ["profile", "offline_access"])
        @HEAD("api/v1/Account/pin")
        @Headers("X-ActionName: checkPinCode")
        fun checkPinCode(): Completable

        /**
         * Setting a pin needs profile.edit, the same scope renewToken requests. Checking one needs
         * only profile and offline_access.
         */
        @OAuthScopes(scopes = ["profile.edit"])
        @PUT("api/v1/Account/pin")
        @Headers("X-ActionName: setNewPin")
        fun setNewPinCode(@Body newPinBody: NewPinBody): Completable
    }

    companion object

    private val logInterceptor: Interceptor = remoteLogInterceptorBuilder
        .withCustomLogEnhancement { log, throwable, _, action ->
            // A missing pin code is an expected answer, not an error worth logging
            if (throwable is ApiException && throwable.code == 404 && action == "checkPinCode") {
                log.level(RemoteLog.Level.IGNORE)
            }
        }
        .buildFor("paymentCard")

    private val pinCodeApi: Observable<PinCodeApi>

    init {
        val apiBuilder = authServiceApiBuilder.serviceApiBuilder()
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(logInterceptor)
        // replay(1).autoConnect() subscribes to the property on first use and caches the newest
        // service. Each later firstOrError gets that cached service at once, and a new "idp" value
        // replaces it for later calls.
        pinCodeApi = remoteConfigRepository
            .observeProperty("idp")
            .map { endpoint ->
                apiBuilder.withConfig(endpoint)
                    .createService(PinCodeApi::class.java)
            }
            .map { it as PinCodeApi }
            .replay(1)
            .autoConnect()
    }

    /**
     * The HEAD call has no body, so the answer is decided by the status. Success maps to true, an
     * ApiException with code 404 maps to false, and any other error, for example a 500, is passed
     * on as the Single's error.
     */
    fun hasPinCode(): Single<Boolean> {
        return pinCodeApi.firstOrError()
            .flatMapCompletable { it.checkPinCode() }
            .toSingleDefault(true)
            .onErrorResumeNext { t: Throwable ->
                if (t is ApiException && t.code == 404) {
                    Single.just(false)
                } else {
                    Single.error<Boolean>(t)
                }
            }
    }

    /**
     * The pin is wrapped in NewPinBody and sent with PUT. Unlike hasPinCode, no error code is
     * mapped, so every failure reaches the subscriber.
     */
    fun setPinCode(pinCode: String): Completable = pinCodeApi
        .firstOrError()
        .flatMapCompletable { it.setNewPinCode(NewPinBody(pinCode)) }

    fun renewToken(): Completable {
        return rxCompletable {
            // Waits for the first value of the "idp" property. If that source ends without
            // emitting, awaitFirst fails and the Completable errors.
            val endpoint = remoteConfigRepository.observeProperty("idp").awaitFirst()
            // The token is requested for the endpoint's audiences with only profile.edit. The
            // returned value is not used, and the Completable completes once the call returns or
            // fails with its error.
            authenticationManager.fetchAccessToken(endpoint.audiences, setOf("profile.edit"))
        }
    }
}
