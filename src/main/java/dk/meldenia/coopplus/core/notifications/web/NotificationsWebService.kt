/*
 * Wraps the push subscription endpoints behind a shared, remotely configured Retrofit API. The
 * builder gets an error adapter and a "push" logging interceptor. It is then rebuilt into a
 * NotificationsApi for every emission of the "push" remote config. The subscribe and unsubscribe
 * methods each take the current API instance and run one call on it. A feature-flag check sits
 * between the shared API and each caller.
 */
package dk.meldenia.coopplus.core.notifications.web

import push.DisabledNotificationsApi
import push.NotificationTokenInfo
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import auth.AuthServiceApiBuilder
import auth.OAuthScopes
import remoteconfig.RemoteConfigRepository
import io.reactivex.Completable
import errorhandling.ErrorResponseAdapter
import features.FeatureFlags
import features.FeatureManager
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class NotificationsWebService(
        authServiceApiBuilder: AuthServiceApiBuilder,
        featureManager: FeatureManager,
        remoteConfigRepository: RemoteConfigRepository,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    /**
     * replay(1).autoConnect() starts observing the config on the first subscriber and hands later
     * subscribers the most recently built API instead of building a new one.
     */
    private val apiProvider = authServiceApiBuilder
            .withErrorResponseAdapter(ErrorResponseAdapter())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("push"))
            .let { builder ->
                remoteConfigRepository
                        .observeConfig("push")
                        .map { config -> builder.withConfig(config).buildForApi(NotificationsApi::class.java) }
                        .map { api -> api }
                        .replay(1)
                        .autoConnect()
            }
            // The flag is checked again for every subscriber of the shared API
            .map { api ->
                if (featureManager.isEnabled(FeatureFlags.PUSH_NOTIFICATIONS)) {
                    DisabledNotificationsApi()
                } else {
                    api
                }
            }

    /**
     * firstOrError takes only the current API, and the call fails if the config stream completes
     * before any API is built.
     */
    fun subscribe(notificationTokenInfo: NotificationTokenInfo): Completable {
        return apiProvider
                .firstOrError()
                .flatMapCompletable { it.subscribe(notificationTokenInfo) }
    }

    /**
     * The instance id travels as the installationId query parameter of a DELETE.
     */
    fun unsubscribe(instanceId: String): Completable {
        return apiProvider
                .firstOrError()
                .flatMapCompletable { it.unsubscribe(instanceId) }
    }

    /**
     * Both endpoints require the offline_access OAuth scope and are tagged with an action name
     * header.
     */
    interface NotificationsApi {
        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: subscribe")
        @POST("v1/subscription")
        fun subscribe(
                @Body info: NotificationTokenInfo
        ): Completable

        @OAuthScopes(scopes = ["offline_access"])
        @Headers("X-ActionName: unsubscribe")
        @DELETE("v1/subscription")
        fun unsubscribe(
                @Query("installationId") installationId: String
        ): Completable
    }
}
