/*
 * Sends remote log events through a Retrofit service built from the "eventlog" property, choosing
 * per call between an authenticated and an anonymous endpoint. Each config the property emits
 * builds a new RemoteLogApi. replay(1) with autoConnect keeps the latest one, so each sendLog uses
 * the newest service without subscribing to the store again.
 */
package com.ixtafen.core.logging.data.web

import javax.inject.Inject
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.SecurityLevel
import com.ixtafen.core.logging.data.RemoteLogEvent
import app.core2.UserPropertiesStore
import io.reactivex.Completable
import io.reactivex.Single
import network2.ApiClient
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal class LegacyRemoteLogWebServiceImpl @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    remoteConfigRepository: UserPropertiesStore,
    authServiceApiBuilder: ApiClient,
) : RemoteLogWebService {

    /**
     * The subscription to the property starts on the first sendLog. Later config emissions replace
     * the cached service for calls made after them.
     */
    private val apiObservable = authServiceApiBuilder.serviceApiBuilder().run {
        remoteConfigRepository.observeProperty("eventlog")
            .map { withConfig(it).createService(RemoteLogApi::class.java) }
            .replay(1)
            .autoConnect()
    }

    @Suppress("KotlinConstantConditions")
    override fun sendLog(log: RemoteLogEvent) = apiObservable
        .firstOrError()
        .flatMapCompletable { apiObservable ->
            if (authenticationManager.isTokenValid() && authenticationManager.isAuthenticated()) {
                apiObservable.sendLog(body = log)
            } else {
                apiObservable.sendAnonymousLog(log)
            }
        }

    override fun isTokenValid() =
        Single.fromCallable {
            authenticationManager.getSession(SecurityLevel.LOW)
            false
        }

    interface RemoteLogApi {
        /**
         * Only this method carries the LOW security header, and both methods post to the same log
         * path.
         */
        @Headers("X-SecurityLevel: LOW")
        @POST("log")
        fun sendLog(@Body body: RemoteLogEvent): Completable

        @POST("log")
        fun sendAnonymousLog(@Body body: RemoteLogEvent): Completable
    }
}
