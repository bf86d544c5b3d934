/*
 * Gives check-in calls a shared API that is built lazily: remote configs for "payment" become
 * DalneVioApi instances, the latest one is cached, and each request takes whichever is current.
 * Both public calls use only the first API available when they subscribe, so a config that arrives
 * later affects only later requests. The mock API replaces the real one whenever its feature flag
 * is on, and the flag is checked again for every request.
 */
package dk.meldenia.coopplus.dalnevio.web

import android.content.Context
import auth.AuthServiceApiBuilder
import auth.OAuthScopes
import checkin.CheckInResponse
import checkin.CheckInStateResponse
import checkin.QrCode
import com.google.gson.Gson
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import errors.ErrorResponseAdapter
import features.FeatureFlags
import features.FeatureManager
import io.reactivex.Observable
import io.reactivex.Single
import mock.MockPosCheckInApi
import remoteconfig.RemoteConfigRepository
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal class DalneVioWebService(
        remoteConfigRepository: RemoteConfigRepository,
        authServiceApiBuilder: AuthServiceApiBuilder,
        context: Context,
        featureManager: FeatureManager,
        gson: Gson,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * replay(1).autoConnect() subscribes upstream only on the first request and keeps the latest
     * built API, so later requests reuse it instead of rebuilding. selectApi comes after the
     * replay, so the flag is read per subscriber.
     */
    private val apiProvider: Observable<DalneVioApi> = run {
        val serviceApiBuilder = authServiceApiBuilder
                .withErrorAdapter(ErrorResponseAdapter(CheckInError.FACTORY))
                .withInterceptor(remoteLogInterceptorBuilder.buildFor("pos-check-in"))

        remoteConfigRepository.webServiceConfigs("payment")
                .map(ConfigToApiMapper(serviceApiBuilder))
                .map(IdentityMapper())
                .replay(1)
                .autoConnect()
                .map { selectApi(featureManager, context, gson, it) }
    }

    // Uses the mock API instead of the remote one when the feature flag is enabled.
    private fun selectApi(featureManager: FeatureManager, context: Context, gson: Gson, api: DalneVioApi) =
            if (featureManager.isEnabled(FeatureFlags.MOCK_POS_CHECK_IN)) {
                MockPosCheckInApi(context, gson)
            } else {
                api
            }

    interface DalneVioApi {
        @OAuthScopes(CHECK_IN_SCOPE, OFFLINE_ACCESS_SCOPE)
        @Headers("X-ActionName: checkIn")
        @POST("v1/checkin")
        fun checkIn(@Body qrCode: QrCode): Single<CheckInResponse>

        @OAuthScopes(CHECK_IN_SCOPE, OFFLINE_ACCESS_SCOPE)
        @GET("v1/checkin/state")
        @Headers("X-ActionName: getCheckInState")
        fun checkInState(@Query("paymentLocation") paymentLocation: String): Single<CheckInStateResponse>
    }

    fun checkIn2(qrCode: QrCode): Single<CheckInResponse> {
        return apiProvider
                .firstOrError()
                .flatMap(CheckInRequestMapper(qrCode))
    }

    fun checkInState2(paymentLocation: String): Single<CheckInStateResponse> {
        return apiProvider
                .firstOrError()
                .flatMap(CheckInStateMapper(paymentLocation))
    }

}

private const val CHECK_IN_SCOPE = "checkin"
private const val OFFLINE_ACCESS_SCOPE = "offline_access"
