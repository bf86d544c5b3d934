/*
 * Sends remote log events to an OAuth-scoped ingestion endpoint whose client is built from the
 * "eventlog" remote config. The client is cached and shared. isTokenValid reads the config afresh
 * and requests a bearer token for its audiences with the endpoint's two scopes.
 */
package dk.meldenia.coopplus.core.logging.data.web

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import authapi.AuthServiceApiBuilder
import authapi.OAuthScopes
import remoteconfig.RemoteConfigRepository
import webservice.WebServiceConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

class RemoteLogWebServiceImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val authenticationManager: AuthenticationManager,
    authServiceApiBuilder: AuthServiceApiBuilder
) : RemoteLogWebService {

    interface RemoteLogApi {
        @OAuthScopes(scopes = [SCOPE_EVENTLOG, OFFLINE_ACCESS])
        @POST("EventsIngestion/v3/Log")
        fun sendLog(@Body log: RemoteLogEvent): Completable
    }

    /**
     * Built on first subscription only; replay(1) gives later callers the same client.
     */
    private val api: Observable<RemoteLogApi> = getConfig()
        .map { authServiceApiBuilder.withConfig(it).buildForApi(RemoteLogApi::class.java) }
        .map { it }
        .replay(1)
        .autoConnect()

    /**
     * Emits true once a token is obtained; failing to get one reaches the caller as an error,
     * never as false.
     */
    override fun isTokenValid(): Single<Boolean> {
        return getConfig()
            .firstOrError()
            .flatMap { authenticationManager.bearerToken(it.audiences, setOf(SCOPE_EVENTLOG, OFFLINE_ACCESS)) }
            .map { true }
    }

    override fun sendLog(log: RemoteLogEvent): Completable {
        return api.firstOrError().flatMapCompletable { it.sendLog(log) }
    }

    private fun getConfig(): Observable<WebServiceConfig> = remoteConfigRepository.getConfig("eventlog")

    companion object {
        private const val SCOPE_EVENTLOG = "eventlog"
        private const val OFFLINE_ACCESS = "offline_access"
    }
}
