/*
 * Fetches the active news feeds through a Retrofit API built from the remote "feed" web service
 * config. Each config emission becomes an authenticated API with an error response adapter and a
 * remote log interceptor. The latest API is replayed to later subscribers. While a feature flag is
 * enabled, the API is wrapped in NewsFeedApiWrapper. getNewsFeeds takes the first available API
 * and calls its fetch endpoint.
 */
package dk.meldenia.coopplus.newsfeed.data.web

import webservice.ServiceApiBuilder
import webservice.WebServiceConfig
import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import auth.AuthServiceApiBuilder
import auth.OAuthScopes
import remoteconfig.RemoteConfigRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.io.IOException
import errors.ErrorResponseAdapter
import features.FeatureFlags
import features.FeatureManager
import retrofit2.http.GET
import retrofit2.http.Headers
import feedmodels.NewsFeeds
import feedapi.NewsFeedApiWrapper

class NewsFeedWebService(
    remoteConfigRepository: RemoteConfigRepository,
    context: Context,
    authServiceApiBuilder: AuthServiceApiBuilder,
    featureManager: FeatureManager,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * replay(1).autoConnect() shares one config subscription, started by the first subscriber, and
     * hands later subscribers the most recently built API instead of building it again. The
     * wrapping map comes after the replay, so the feature flag is checked again for each
     * subscriber.
     */
    private val apiProvider = authServiceApiBuilder
        .withErrorResponseAdapter(ErrorResponseAdapter())
        .withInterceptor(remoteLogInterceptorBuilder.buildFor("feed"))
        .let { builder ->
            remoteConfigRepository.observeWebServiceConfig("feed")
                .map(ApiBuilderFunction(builder))
                .map(IdentityFunction())
                .replay(1)
                .autoConnect()
        }
        .map { api -> wrapApi(featureManager, context, gson, api) }

    // The API is wrapped only while the feature flag is enabled
    private fun wrapApi(featureManager: FeatureManager, context: Context, gson: Gson, api: NewsFeedApi) =
        if (featureManager.isEnabled(FeatureFlags.WRAP_NEWS_FEED_API)) NewsFeedApiWrapper(api, context, gson)
        else api

    fun getNewsFeeds(): Single<NewsFeeds> {
        // firstOrError takes the current API and ends the subscription. If the config stream
        // completes without emitting, the Single fails with NoSuchElementException.
        return apiProvider.firstOrError().flatMap(NewsFeedsFetchFunction())
    }

    interface NewsFeedApi{
        @OAuthScopes("offline_access")
        @Headers("X-ActionName: getFeeds")
        @GET("v1/active")
        @Throws(IOException::class)
        fun fetchNewsFeeds(): Single<NewsFeeds>
    }

    private class NewsFeedsFetchFunction : Function<NewsFeedApi, SingleSource<NewsFeeds>> {
        override fun apply(api: NewsFeedApi): SingleSource<NewsFeeds> =
            api.fetchNewsFeeds()
    }

    private class IdentityFunction<T> : Function<T, T> {
        override fun apply(item: T): T = item
    }

    private class ApiBuilderFunction(private val builder: ServiceApiBuilder) :
        Function<WebServiceConfig, NewsFeedApi> {
        override fun apply(config: WebServiceConfig): NewsFeedApi =
            builder
                .withConfig(config)
                .buildForApi(NewsFeedApi::class.java)
    }
}
