/*
 * Performs check-in calls against a Retrofit service that is rebuilt from the remote "payment"
 * configuration. The constructor wires a cached stream of services, and each public method takes
 * the current one and issues a single request. When the mock data feature is available, a local
 * mock replaces the real service.
 */
package com.ixtafen.dalnevio.web

import android.content.Context
import app.core2.UserPropertiesStore
import app.di.web.DalneVioApiMock
import app.di.web.createService
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import feature.access.FeatureAccess
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.serialization.json.Json
import network2.ApiClient
import network2.OAuthScopes
import pos.checkin.logging.CheckInInfo
import pos.checkin.logging.CheckInState
import pos.checkin.logging.QrCode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import javax.inject.Inject

class DalneVioWebService @Inject constructor(
    remoteConfigRepository: UserPropertiesStore,
    authServiceApiBuilder: ApiClient,
    context: Context,
    featureManager: FeatureAccess,
    json: Json,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    companion object

    private val apiProvider: Observable<DalneVioApi>

    init {

        // Built once and reused for every configuration emission, so only the config differs
        // between services.
        val apiBuilder = authServiceApiBuilder.serviceApiBuilder()
            .enableKotlinSerialization()
            .withErrorDetector(createService())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("pos-check-in"))

        val baseApiProvider = remoteConfigRepository
            .observeProperty("payment")
            .map { config -> apiBuilder.withConfig(config).createService(DalneVioApi::class.java) }
            .map { it }
            .replay(1).autoConnect()

        // The mock data feature is checked for every emitted api
        apiProvider = baseApiProvider
            .map { api -> if (featureManager.isAvailable(MockDataFeature)) DalneVioApiMock(context, json) else api }

    }

    fun checkInWith(qrCode: QrCode): Single<CheckInInfo> {
        // Uses the replayed service, or waits for the first configuration. It fails with
        // NoSuchElementException if the stream completes empty.
        return apiProvider
            .firstOrError()
            .flatMap { it.checkIn(qrCode) }
    }

    fun checkInStateOf(paymentLocation: String): Single<CheckInState> {
        return apiProvider
            .firstOrError()
            .flatMap { it.checkInState(paymentLocation) }
    }

    interface DalneVioApi {

        @OAuthScopes(scopes = ["checkin", "offline_access"])
        @Headers("X-ActionName: checkIn")
        @POST("v1/checkin")
        fun checkIn(@Body checkInRequest: QrCode): Single<CheckInInfo>

        @OAuthScopes(scopes = ["checkin", "offline_access"])
        @Headers("X-ActionName: getCheckInState")
        @GET("v1/checkin/state")
        fun checkInState(@Query("paymentLocation") paymentLocation: String): Single<CheckInState>

    }
}
