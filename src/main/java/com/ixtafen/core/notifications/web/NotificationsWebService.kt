/*
 * Sends notification subscribe and unsubscribe requests through an API client that is rebuilt
 * whenever the "push" service configuration changes. The constructor wires a builder with error
 * handling and a push logging interceptor. It then maps each observed config to a Retrofit service
 * and replays the latest one to every caller. Each request takes the current service, swaps in a
 * mock while the mock data feature is available, and runs the call as a Completable.
 */
package com.ixtafen.core.notifications.web

import javax.inject.Inject
import network2.ApiClient
import network2.OAuthScopes
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import app.core2.UserPropertiesStore
import app.arch.rx.NamedApiErrorHandler
import feature.access.FeatureAccess
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import app.notifications3.MockNotificationsApi
import app.notifications3.NotificationTokenInfoModel as NotificationTokenInfo
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class NotificationsWebService @Inject constructor(
    authServiceApiBuilder: ApiClient,
    featureManager: FeatureAccess,
    remoteConfigRepository: UserPropertiesStore,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    private val apiProvider: Observable<NotificationsApi>

    init {
        val apiServiceBuilder = authServiceApiBuilder.serviceApiBuilder()
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("push"))
        // replay(1).autoConnect() connects upstream on the first subscription and hands later
        // subscribers the last built service instead of rebuilding it. resolveApi sits after the
        // replay, so the mock feature check runs on every request.
        apiProvider = remoteConfigRepository.observeProperty("push")
            .map(ApiMapper(apiServiceBuilder))
            .map(Identity())
            .replay(1)
            .autoConnect()
            .map { api -> resolveApi(featureManager, api) }
    }

    fun subscribe2(notificationTokenInfo: NotificationTokenInfo): Completable {
        // firstOrError takes the replayed service and fails the Completable if the config stream
        // completes without emitting.
        return apiProvider.firstOrError()
            .flatMapCompletable(SubscribeMapper(notificationTokenInfo))
    }

    fun unsubscribe2(instanceId: String): Completable {
        return apiProvider.firstOrError()
            .flatMapCompletable(UnsubscribeMapper(instanceId))
    }

    interface NotificationsApi {

        @OAuthScopes("offline_access")
        @Headers("X-ActionName: subscribe")
        @POST("v1/subscription")
        fun subscribe(@Body info: NotificationTokenInfo): Completable

        /**
         * This request sends DELETE with the id as a query parameter, for example
         * v1/subscription?installationId=abc.
         */
        @OAuthScopes("offline_access")
        @DELETE("v1/subscription")
        @Headers("X-ActionName: unsubscribe")
        fun unsubscribe(
            @Query("installationId") instanceId: String
        ): Completable
    }

    /**
     * The mappers capture the request argument so that flatMapCompletable can apply it to
     * whichever service is current.
     */
    private class SubscribeMapper(private val notificationTokenInfo: NotificationTokenInfo) :
        Function<NotificationsApi, CompletableSource> {

        override fun apply(api: NotificationsApi): CompletableSource {
            return api.subscribe(notificationTokenInfo)
        }
    }

    private class UnsubscribeMapper(private val instanceId: String) :
        Function<NotificationsApi, CompletableSource> {

        override fun apply(api: NotificationsApi): CompletableSource {
            return api.unsubscribe(instanceId)
        }
    }

    /** Builds the API client for the received service configuration. */
    private class ApiMapper(private val apiBuilder: ApiServiceBuilder) :
        Function<WebServiceConfig, NotificationsApi> {

        /**
         * Each config emission produces a new service bound to that config through the builder
         * shared by all emissions.
         */
        override fun apply(config: WebServiceConfig): NotificationsApi {
            return apiBuilder
                .withConfig(config)
                .createService(NotificationsApi::class.java)
        }
    }

    /** Passes each item through unchanged. */
    private class Identity<T : Any> : Function<T, T> {

        override fun apply(t: T): T {
            return t
        }
    }

    companion object {

        /** Swaps in the mock API while the mock data feature is available. */
        private fun resolveApi(featureManager: FeatureAccess, api: NotificationsApi): NotificationsApi {
            return if (featureManager.isAvailable(MockDataFeature)) {
                MockNotificationsApi()
            } else api
        }
    }
}
