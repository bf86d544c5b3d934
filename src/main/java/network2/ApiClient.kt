package network2

import javax.inject.Inject
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import com.google.gson.Gson
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import kotlinx.serialization.json.Json
import okhttp3.Interceptor

/**
 * Hands out service builders for the web APIs that need the user's authorization: each builder
 * lets the authorization interceptor prepare for the configured service and adds it to the
 * service's client, after the logging interceptor.
 */
class ApiClient @Inject constructor(
    private val authInterceptor: BaseAuthorizationInterceptor,
    private val loggingInterceptor: Interceptor,
    private val gson: Gson,
    private val json: Json,
) {

    /** A new builder; each service (and each config of it) should use its own. */
    fun serviceApiBuilder(): ApiServiceBuilder = AuthorizedServiceBuilder()

    private inner class AuthorizedServiceBuilder : ApiServiceBuilder(loggingInterceptor, gson, json) {

        override fun withConfig(config: WebServiceConfig): ApiServiceBuilder {
            super.withConfig(config)
            authInterceptor.applyAuthorization(config)
            return this
        }

        override fun getExtraInterceptor(): Interceptor = authInterceptor
    }
}
