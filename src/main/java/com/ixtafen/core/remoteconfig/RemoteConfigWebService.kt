/*
 * Fetches the app configuration as a generic key-value map from a URL derived from a
 * caller-supplied base. The Retrofit service behind it is built once, with caching and logging.
 */
package com.ixtafen.core.remoteconfig

import javax.inject.Inject
import android.content.Context
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import app.arch.rx.NamedApiErrorHandler
import app.extensions.ensureTrailingSlash
import app.extensions.megabytesToBytes
import io.reactivex.Single
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import okhttp3.Cache
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

class RemoteConfigWebService @Inject constructor(
    context: Context,
    serviceApiBuilder: ApiServiceBuilder,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    private val api: RemoteConfigApi

    init {
        // The fixed base URL only satisfies the builder; each request supplies an absolute @Url,
        // which Retrofit uses in its place. Responses are cached in a 2 MB cache under the app
        // cache directory.
        api = serviceApiBuilder
            .enableKotlinSerialization()
            .withCache(Cache(context.cacheDir, 2L.megabytesToBytes()))
            .withConfig(WebServiceConfig("https://www.example.com/"))
            .withErrorDetector(NamedApiErrorHandler())
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("appconfig"))
            .createService(RemoteConfigApi::class.java)
    }

    /**
     * The User-Agent header is taken from the JVM's http.agent system property.
     */
    fun fetchAppConfig(baseUrl: String): Single<Map<String, Any>> {
        return api.fetchConfig(buildConfigUrl(baseUrl), System.getProperty("http.agent"))
    }

    fun interface RemoteConfigApi {

        @GET
        @Headers("X-ActionName: AppConfiguration")
        fun fetchConfig(
            @Url url: String,
            @Header("User-Agent") agent: String
        ): Single<Map<String, Any>>
    }

    /**
     * ensureTrailingSlash is applied to the base before the fixed path is appended, so a base
     * ending in "/cfg/" becomes ".../cfg/appconfig/v1/AppConfiguration".
     */
    private fun buildConfigUrl(baseUrl: String) =
        baseUrl.ensureTrailingSlash() + "appconfig/v1/AppConfiguration"
}
