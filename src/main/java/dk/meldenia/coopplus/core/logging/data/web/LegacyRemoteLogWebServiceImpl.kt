/*
 * Sends remote log events through a Retrofit API built from the "eventlog" remote config. Each
 * send goes either as a request tagged with a LOW security-level header or as a plain one. The API
 * is built once and reused for every later send.
 */
package dk.meldenia.coopplus.core.logging.data.web

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import authapi.AuthServiceApiBuilder
import remoteconfig.RemoteConfigRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class LegacyRemoteLogWebServiceImpl(
    private val authenticationManager: AuthenticationManager,
    remoteConfigRepository: RemoteConfigRepository,
    authServiceApiBuilder: AuthServiceApiBuilder
) : RemoteLogWebService {

    interface RemoteLogApi {
        @Headers("X-SecurityLevel: LOW")
        @POST("log")
        fun sendLog(@Body log: RemoteLogEvent): Completable

        @POST("log")
        fun sendAnonymousLog(@Body log: RemoteLogEvent): Completable
    }

    /**
     * replay(1).autoConnect() starts the config lookup for the first caller and hands every later
     * caller the last built API, so the build is shared rather than repeated.
     */
    private val api: Observable<RemoteLogApi> = remoteConfigRepository
        .getConfig("eventlog")
        .map { authServiceApiBuilder.withConfig(it).buildForApi(RemoteLogApi::class.java) }
        .map { it }
        .replay(1)
        .autoConnect()

    // Fetches the LOW level token but always reports it as not valid
    private fun checkTokenValid(): Boolean {
        authenticationManager.getUserToken(SecurityLevel.LOW)

        return false
    }

    /**
     * The check runs again on each subscription, never at construction.
     */
    override fun isTokenValid(): Single<Boolean> = Single.fromCallable(this::checkTokenValid)

    override fun sendLog(log: RemoteLogEvent): Completable {
        // If the config stream completes without emitting, firstOrError fails the send with an
        // error instead of waiting.
        return api.firstOrError().flatMapCompletable {
            if (authenticationManager.isTokenExpired() && !authenticationManager.isAuthenticated()) {
                it.sendLog(log)
            } else {
                it.sendAnonymousLog(log)
            }
        }
    }
}
