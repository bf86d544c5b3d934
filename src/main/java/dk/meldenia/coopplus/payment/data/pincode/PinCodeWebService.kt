package dk.meldenia.coopplus.payment.data.pincode

import af.ServiceApiBuilder
import af.WebServiceConfig

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder

import ed.AuthServiceApiBuilder
import ed.OAuthScopes

import hg.PinRequest

import ie.RemoteConfigRepository

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import md.ErrorResponseAdapter

import okhttp3.Interceptor
import okhttp3.Request

import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.PUT

class PinCodeWebService(
    authServiceApiBuilder: AuthServiceApiBuilder,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    private val authenticationManager: AuthenticationManager,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    private val logInterceptor: Interceptor = remoteLogInterceptorBuilder
        .withCustomLogEnhancement(ApiErrorLogEnhancer.LOG_ENHANCER)
        .buildFor("paymentCard")
    /**
     * Emits a PinCodeApi built from the latest "idp" config and replays it to later subscribers.
     */
    private val apiObservable: Observable<PinCodeApi>

    interface PinCodeApi {
        /**
         * Checks if the User has a PIN code.
         *
         * @return Completable that succeeds with no errors if item exists, errors with 404 if there is no pin code item.
         */
        @OAuthScopes(scopes = ["profile", "offline_access"])
        @HEAD("api/v1/Account/pin")
        @Headers("X-ActionName: checkPinCode")
        fun checkPinCode(): Completable

        /**
         * Sets a new PIN code.
         *
         * @param pinRequest Request carrying the new pin.
         * @return Completable that completes when setting pin has succeeded.
         */
        @OAuthScopes(scopes = ["profile.edit"])
        @PUT("api/v1/Account/pin")
        @Headers("X-ActionName: setNewPin")
        fun setNewPinCode(@Body pinRequest: PinRequest): Completable
    }

    init {
        val serviceApiBuilder =
            authServiceApiBuilder.withErrorAdapter(ErrorResponseAdapter())
                .withInterceptor(logInterceptor)
        // Each new "idp" config rebuilds the API, so later calls use the newest endpoint settings.
        apiObservable = remoteConfigRepository.observeConfig("idp")
            .map(ApiBuildFunction(serviceApiBuilder))
            .map { it }
            .replay(1)
            .autoConnect() // Single connection per service.
    }

    /**
     * Completion of the HEAD request maps to true; a 404 maps to false and any other error passes
     * through.
     */
    fun hasPinCode(): Single<Boolean> {
        return apiObservable
            .firstOrError()
            .flatMapCompletable(CheckPinCodeFunction())
            .toSingleDefault(true)
            .onErrorResumeNext { t: Throwable ->
                handleCheckError(
                    t
                )
            }
    }

    /**
     * Runs requestToken with blockingGet inside map, so subscribe on a thread that may block.
     */
    val isPinCodeManagementAvailable: Single<Boolean>
        /**
         * Checks that the profile.edit scope is available for the User.
         *
         * @return Single that will be `true` if editing is allowed.
         */
        get() = remoteConfigRepository.observeConfig("idp")
            .firstOrError()
            .map { idpConfig: WebServiceConfig ->
                authenticationManager.requestToken(
                    idpConfig.audiences,
                    setOf("profile.edit")
                )
                    .map(AlwaysTrueMapper)
                    .onErrorReturnItem(false)
                    .blockingGet()
            }

    /**
     * Takes the current API once and sends the PIN in a PUT body; errors are passed to the caller
     * unchanged.
     */
    fun setPinCode(pinCode: String): Completable {
        return apiObservable
            .firstOrError()
            .flatMapCompletable(SetPinCodeFunction(pinCode))
    }

    private class CheckPinCodeFunction : Function<PinCodeApi, CompletableSource> {
        override fun apply(api: PinCodeApi): CompletableSource {
            return api.checkPinCode()
        }
    }

    private class ApiBuildFunction internal constructor(private val serviceApiBuilder: ServiceApiBuilder) :
        Function<WebServiceConfig, PinCodeApi> {
        override fun apply(serviceConfig: WebServiceConfig): PinCodeApi {
            return buildApi(serviceConfig)
        }

        private fun buildApi(serviceConfig: WebServiceConfig): PinCodeApi {
            return serviceApiBuilder.withConfig(serviceConfig).buildForApi(
                PinCodeApi::class.java
            )
        }
    }

    private class SetPinCodeFunction internal constructor(private val pinCode: String) :
        Function<PinCodeApi, CompletableSource> {
        override fun apply(api: PinCodeApi): CompletableSource {
            return api.setNewPinCode(PinRequest(pinCode))
        }
    }

    /**
     * Only the success of the token request matters, so every token maps to true.
     */
    private object AlwaysTrueMapper : Function<String, Boolean> {
        override fun apply(token: String): Boolean {
            // If token could be requested, then it proves the scope must be available.
            // The actual token content can be ignored.
            return true
        }
    }

    private object ApiErrorLogEnhancer {
        val LOG_ENHANCER: (RemoteLog, Throwable, Request, String) -> Unit =
            { log: RemoteLog, throwable: Throwable, request: Request, action: String ->
                logApiError(
                    log,
                    throwable,
                    request,
                    action
                )
            }

        private fun logApiError(
            log: RemoteLog,
            throwable: Throwable,
            request: Request,
            action: String
        ) {
            // If there is no API exception then there is nothing to interpret.
            if (throwable !is ApiException) {
                return
            }
            // The action name matches the X-ActionName header on checkPinCode, so only that call's
            // 404 is muted; a 404 from setNewPin is still logged.
            if (throwable.httpStatusCode == 404 && "checkPinCode" == action) {
                // Ignore 404 when checking for existing pin.
                log.level(RemoteLog.Level.IGNORE)
            }
        }
    }

    companion object {
        /**
         * Turns a 404 from the check into false so a missing PIN is not an error.
         */
        private fun handleCheckError(t: Throwable): SingleSource<Boolean> {
            return if (t is ApiException && t.httpStatusCode == 404) {
                // 404 means there is no PIN code item.
                Single.just(false)
            } else {
                Single.error(t)
            }
        }
    }
}
