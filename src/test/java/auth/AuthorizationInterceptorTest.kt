/*
 * Sends real OkHttp calls through AuthorizationInterceptor, with Tokens as the authentication
 * manager and a last interceptor that records each request and answers 200 without any network.
 * Services are registered with applyAuthorization by base URL. Each request's Authorization header
 * then shows the audiences its token was fetched for, and tokens.asked shows each fetch's
 * audiences and scopes in order.
 */
package auth

import app.core2.RegionSettings
import app.network.WebServiceConfig
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import io.reactivex.Observable
import network2.AuthSession
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.ZoneId
import java.util.Locale

/** Signing the authorized web services: which token each request gets, and a token that can't be had. */
class AuthorizationInterceptorTest {

    /** Hands out "Bearer <audiences>" and records what was asked; throws for the audience "locked". */
    private class Tokens : AuthenticationManager {
        /**
         * Audiences and scopes of each fetch, in call order.
         */
        val asked = mutableListOf<Pair<Set<String>, Set<String>>>()
        override suspend fun fetchAccessToken(audiences: Set<String>, scopes: Set<String>): String {
            asked += audiences to scopes
            if ("locked" in audiences) throw AuthenticationManager.TokenNotFoundException("no token")
            // An empty audience set gives "Bearer main"; otherwise the audiences are joined with
            // "+".
            return "Bearer " + audiences.joinToString("+").ifEmpty { "main" }
        }
        override fun isAuthenticated() = true
        override fun isTokenValid() = true
        override suspend fun getCachedAccessToken(): String? = null
        override fun observeAuthenticated(): Observable<Boolean> = Observable.just(true)
        override suspend fun requestNewToken(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun requestNewTokenWithUi(audiences: Set<String>, scopes: Set<String>) = Unit
        override fun getSession(securityLevel: com.ixtafen.core.auth.SecurityLevel): AuthSession? = null
    }

    private val region = object : RegionSettings {
        override val zoneId: ZoneId = ZoneId.of("Europe/Bucharest")
        // This locale is expected back as the request's Accept-Language header, "ro-RO".
        override val locale: Locale = Locale("ro", "RO")
    }

    private val tokens = Tokens()
    private val interceptor = AuthorizationInterceptor(tokens, region)
    private val sent = mutableListOf<Request>()

    /** A client whose last interceptor answers 200 and keeps the request, so nothing leaves the JVM. */
    private val client = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(Interceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        })
        .build()

    /**
     * Executes synchronously and closes the response at once; failures from the interceptor chain
     * are thrown from here.
     */
    private fun call(url: String) = client.newCall(Request.Builder().url(url).build()).execute().close()

    @Test
    fun eachServiceGetsTheTokenOfItsOwnAudiences() {
        interceptor.applyAuthorization(WebServiceConfig("http://localhost/bonus/", audiences = setOf("bonus-api")))
        // The partner base sits under the bonus base; the second call still gets partner-api, so
        // the longer matching base wins.
        interceptor.applyAuthorization(WebServiceConfig("http://localhost/bonus/partner/", audiences = setOf("partner-api")))

        call("http://localhost/bonus/statements")
        call("http://localhost/bonus/partner/statements")
        // No registered base matches this path, so the main token is fetched for it.
        call("http://localhost/feed/items")

        assertEquals(listOf("Bearer bonus-api", "Bearer partner-api", "Bearer main"), sent.map { it.header("Authorization") })
        // Every token is asked for with the main token's scopes; a service with no config gets the main token.
        assertEquals(listOf(setOf("bonus-api"), setOf("partner-api"), mainTokenAudiences), tokens.asked.map { it.first })
        assertTrue(tokens.asked.all { it.second == mainTokenScopes })
        assertEquals("ro-RO", sent.first().header("Accept-Language"))
    }

    @Test
    fun aTokenThatCannotBeHadFailsTheCallWithoutSendingIt() {
        interceptor.applyAuthorization(WebServiceConfig("http://localhost/member/", audiences = setOf("locked")))

        // The token fetch throws TokenNotFoundException, which reaches the caller as
        // TokenUnavailableException from execute().
        val error = runCatching { call("http://localhost/member/profile") }.exceptionOrNull()

        assertTrue(error is BaseAuthorizationInterceptor.TokenUnavailableException)
        // The recording interceptor never runs, so the request was not passed on after the token
        // failed.
        assertTrue(sent.isEmpty())
    }
}
