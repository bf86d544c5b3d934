/*
 * Posts remote log events to the event ingestion endpoint through a Retrofit service built from
 * the "eventlog" property, with the OAuth scopes declared on the request. The service stream
 * caches the service built from the latest config for sendLog. isTokenValid reads the same
 * property directly to fetch an access token for those scopes in advance.
 */
package com.ixtafen.core.logging.data.web

import javax.inject.Inject
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.logging.data.RemoteLogEvent
import app.core2.UserPropertiesStore
import app.network.WebServiceConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxSingle
import network2.ApiClient
import network2.OAuthScopes
import retrofit2.http.Body
import retrofit2.http.POST

internal class RemoteLogWebServiceImpl @Inject constructor(
    private val remoteConfigRepository: UserPropertiesStore,
    private val authenticationManager: AuthenticationManager,
    authServiceApiBuilder: ApiClient,
) : RemoteLogWebService {

    /**
     * Subscribes once, on first use, and keeps the newest built service. firstOrError then takes
     * that service, or fails if the property stream completes without emitting.
     */
    private val apiObservable: Observable<RemoteLogApi> =
        authServiceApiBuilder.serviceApiBuilder().run {
            loadEventLogConfig()
                .map { withConfig(it).createService(RemoteLogApi::class.java) }
                .replay(1)
                .autoConnect()
        }

    override fun sendLog(log: RemoteLogEvent): Completable = apiObservable
        .firstOrError()
        .flatMapCompletable { apiObservable -> apiObservable.sendLog(body = log) }

    private fun loadEventLogConfig(): Observable<WebServiceConfig> =
        remoteConfigRepository.observeProperty("eventlog")

    override fun isTokenValid(): Single<Boolean> = rxSingle {
        if (!authenticationManager.isTokenValid()) {
            return@rxSingle false
        }

        val config = loadEventLogConfig().awaitFirst()
        // Makes sure a token for the event log scopes can be obtained
        authenticationManager.fetchAccessToken(
            config.audiences,
            setOf(EVENT_LOG_AUDIENCE, "offline_access"),
        )
        // If fetchAccessToken throws, rxSingle emits that error instead of true.
        true
    }

    internal companion object {
        /**
         * The token request and the RemoteLogApi scope annotation both use this value, so they ask
         * for the same scopes.
         */
        private const val EVENT_LOG_AUDIENCE = "eventlog"
    }

    interface RemoteLogApi {
        @OAuthScopes(scopes = [EVENT_LOG_AUDIENCE, "offline_access"])
        @POST("EventsIngestion/v3/Log")
        fun sendLog(@Body body: RemoteLogEvent): Completable
    }
}
