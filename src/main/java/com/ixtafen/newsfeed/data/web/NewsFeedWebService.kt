/*
 * Loads the news feed over HTTP through a Retrofit-style API built from the remotely observed
 * "feed" property. createApiProvider turns each emitted config into a NewsFeedApi, and selectApi
 * may wrap it in a mock. The resulting stream is cached so that fetchFeeds can take the current
 * API and make the request. The API is rebuilt whenever the property emits, and callers never hold
 * an API instance themselves.
 */
package com.ixtafen.newsfeed.data.web

import javax.inject.Inject
import android.content.Context
import network2.ApiClient
import network2.OAuthScopes
import com.google.gson.Gson
import com.ixtafen.core.features.MockDataFeature
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import app.arch.rx.NamedApiErrorHandler
import feature.access.FeatureAccess
import io.reactivex.Observable
import io.reactivex.Single
import newsfeedmock.MockNewsFeedApi
import app.newsfeed.NewsFeedList
import app.core2.UserPropertiesStore
import retrofit2.http.GET
import retrofit2.http.Headers

class NewsFeedWebService @Inject constructor(
    remoteConfigRepository: UserPropertiesStore,
    context: Context,
    authServiceApiBuilder: ApiClient,
    featureManager: FeatureAccess,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    /**
     * Nothing is built until fetchFeeds first subscribes, and later calls reuse the last API that
     * was built.
     */
    private val apiProvider = createApiProvider(remoteConfigRepository, authServiceApiBuilder, remoteLogInterceptorBuilder)
        .map { selectApi(featureManager, context, gson, it) }

    private fun selectApi(
        featureManager: FeatureAccess,
        context: Context,
        gson: Gson,
        api: NewsFeedApi
    ): NewsFeedApi {
        // This runs once per config emission, so the mock choice follows the feature state at the
        // moment the API is rebuilt.
        return if (featureManager.isAvailable(MockDataFeature)) MockNewsFeedApi(api, context, gson) else api
    }

    fun fetchFeeds(): Single<NewsFeedList> {
        // firstOrError signals an error if the config stream completes without emitting any value.
        return apiProvider
            .firstOrError()
            .flatMap { it.fetchNewsFeeds() }
    }

    private fun createApiProvider(
        remoteConfigRepository: UserPropertiesStore,
        authServiceApiBuilder: ApiClient,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
    ): Observable<NewsFeedApi> {
        val serviceApiBuilder = authServiceApiBuilder.serviceApiBuilder()
            .enableKotlinSerialization()
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("feed"))

        return remoteConfigRepository.observeProperty("feed")
            .map { serviceApiBuilder.withConfig(it).createService(NewsFeedApi::class.java) }
            .map { it as NewsFeedApi }
            .replay(1)
            .autoConnect()
    }

    interface NewsFeedApi {
        @OAuthScopes("offline_access")
        @Headers("X-ActionName: getFeeds")
        @GET("v1/active")
        fun fetchNewsFeeds(): Single<NewsFeedList>
    }
}
