package auth

import app.core2.RegionSettings
import app.network.WebServiceConfig
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap

/**
 * Signs the requests of the authorized web services: each request gets the bearer token of its
 * service's audiences (the main token where the service names none) and the region's language.
 * One instance serves every service builder, so the audiences are kept per base URL as each
 * builder is configured.
 */
class AuthorizationInterceptor(
    private val authenticationManager: AuthenticationManager,
    private val regionSettings: RegionSettings,
) : BaseAuthorizationInterceptor() {

    private val audiencesByBaseUrl = ConcurrentHashMap<String, Set<String>>()

    override fun applyAuthorization(config: WebServiceConfig) {
        audiencesByBaseUrl[config.baseUrl] = config.audiences
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // The longest matching base URL wins, so a service under another's path keeps its own.
        val audiences = audiencesByBaseUrl.entries
            .filter { url.startsWith(it.key) }
            .maxByOrNull { it.key.length }
            ?.value ?: mainTokenAudiences
        val bearerToken = try {
            runBlocking { authenticationManager.fetchAccessToken(audiences, mainTokenScopes) }
        } catch (e: AuthenticationManager.AuthException) {
            throw TokenUnavailableException("No token for ${request.url.encodedPath}", e)
        }
        return chain.proceed(
            request.newBuilder()
                .apply { setBearerHeader(bearerToken) }
                .header("Accept-Language", regionSettings.locale.toLanguageTag())
                .build()
        )
    }
}
