/*
 * Runs the OpenID Connect authorization-code flow with PKCE. getAuthConfig builds the
 * authorization URL and returns the state, nonce and code verifier that the caller must keep.
 * getAuthToken later sends the returned code and that verifier to the token endpoint. Each public
 * suspend method reads the OpenID Connect data from the user properties store and uses only its
 * first emission. Token and refresh calls share one Retrofit service that is cached by replay.
 * fetchAuthUrlWithoutRedirects walks a redirect chain with its own client, which keeps cookies and
 * never follows redirects by itself.
 */
package com.ixtafen.auth.data

import javax.inject.Inject
import android.net.Uri
import app.core2.UserPropertiesStore
import app.data.Result
import app.extensions.appendOptionalQueryParameter
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import app.session.UserSession
import app.web.WebViewCookieJar
import auth.OpenIDConnectData
import auth.getOpenIDConnectData
import auth.logUserIdExtractionError
import auth2.AuthErrors
import auth2.IdTokenParser
import kotlinx.serialization.json.Json
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.logging.RemoteLogger
import logging.AppLogger
import io.reactivex.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network2.AuthToken
import network2.PkceUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.awaitFirst
import kotlin.random.Random

class AuthWebService @Inject constructor(
    serviceApiBuilder: ApiServiceBuilder,
    private val loggingInterceptor: Interceptor,
    private val remoteConfigRepository: UserPropertiesStore,
    private val userRepository: UserSession,
    private val json: Json,
    private val logger: RemoteLogger,
) {
    private val authApi: Observable<AuthApi> =
        serviceApiBuilder
            .enableKotlinSerialization()
            .withErrorDetector(AuthErrors.createAuthErrorMapper())
            .run {
                remoteConfigRepository
                    .getOpenIDConnectData(json)
                    .map { WebServiceConfig(it.configuration.issuer, "") }
                    .asObservable()
                    .map { config -> withConfig(config).createService(AuthApi::class.java) }
                    .map { it }
                    .replay(1)
                    .autoConnect()
            }

    /**
     * Produces both the browser URL and the secrets needed to finish the flow. The code verifier,
     * state and nonce are new on each call, so the AuthConfig returned here must be used with the
     * callback it leads to.
     */
    private fun buildAuthConfig(
        oidc: OpenIDConnectData,
        idToken: String?,
        audiences: Set<String>,
        scopes: Set<String>
    ): AuthConfig {
        val availableRedirectUris = oidc.client.redirectUris
        // Uses the first registered redirect URI, the same one the token request sends; an empty
        // list makes first() throw. The chosen value is returned in AuthConfig so the caller can
        // match the callback.
        val redirectUri = availableRedirectUris.first()
        // nextInt(8) gives 0 to 7, so the state is 8 to 15 characters long. For example, a draw of
        // 3 gives an 11-character state.
        val state = PkceUtils.random(Random.nextInt(8) + 8)
        val nonce = PkceUtils.random(32)
        // The verifier stays in AuthConfig and must come back through getAuthToken. Only its
        // derived challenge goes into the URL, declared below as S256.
        val codeVerifier =
            PkceUtils.random(64)
        val codeChallenge =
            PkceUtils.challenge(codeVerifier)
        // An empty set becomes null here rather than an empty string, so it reaches the optional
        // appender as null. For example, {openid, profile} becomes "openid profile".
        val scopeQuery =
            scopes.takeIf { it.isNotEmpty() }?.joinToString(separator = " ")
        val audiencesQuery =
            audiences.takeIf { it.isNotEmpty() }?.joinToString(separator = " ")
        val apiPartialAuthUrl = Uri
            .parse(oidc.configuration.authorizationEndpoint)
            .buildUpon()
        val apiFullAuthUrl = apiPartialAuthUrl
            .appendQueryParameter("response_type", "code")
            .appendOptionalQueryParameter("scope", scopeQuery)
            .appendOptionalQueryParameter("audience", audiencesQuery)
            .appendQueryParameter("client_id", oidc.client.clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("state", state)
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendOptionalQueryParameter("id_token_hint", idToken)
            .appendQueryParameter("hideHeader", "true")
            .appendOptionalQueryParameter("login_hint", extractUserId(idToken))
            .build()
        return AuthConfig(
            url = apiFullAuthUrl.toString(),
            headers = emptyMap(),
            callbackUrl = redirectUri,
            audiences = audiences,
            scopes = scopes,
            state = state,
            codeVerifier = codeVerifier,
            nonce = nonce
        )
    }

    private fun getHttpClient(): OkHttpClient {
        return okHttpClient.value
    }

    /**
     * The client is created on first use only. followRedirects(false) lets 3xx responses reach the
     * loop instead of being followed. WebViewCookieJar carries cookies from one hop to the next.
     */
    private val okHttpClient: Lazy<OkHttpClient> = lazy {
        val cookieJar = WebViewCookieJar()
        val builder = OkHttpClient.Builder()
            .followRedirects(false)
            .cookieJar(cookieJar)

        builder.addInterceptor(loggingInterceptor)
        builder.build()
    }

    private suspend fun fetchAuthToken(
        oidc: OpenIDConnectData,
        code: String,
        codeVerifier: String
    ): AuthToken {
        // The redirect_uri sent here is the same first() entry used when the authorization URL was
        // built.
        return authApi
            .awaitFirst()
            .getToken(
                url = oidc.configuration.tokenEndpoint,
                grantType = "authorization_code",
                code = code,
                clientId = oidc.client.clientId,
                codeVerifier = codeVerifier,
                redirectUri = oidc.client.redirectUris.first()
            )
    }

    /**
     * A valid stored user id wins without parsing. A null token gives null without any error. A
     * parse failure is logged both locally and remotely, and then yields null.
     */
    private fun extractUserId(idToken: String?): String? {

        val validUserId = userRepository.getValidUserId()
        if (validUserId != null) {
            return validUserId
        }

        val result = runCatching {
            idToken
                ?.let {
                    IdTokenParser.getUserId(it)
                }
        }
        result.onFailure { error ->
            AppLogger.debug("Error while extracting userId from idToken ${error}")
            logger.logUserIdExtractionError(error)
        }
        return result.getOrNull()
    }

    private suspend fun requestRefreshToken(
        oidc: OpenIDConnectData,
        refreshToken: String
    ): AuthToken {
        return authApi
            .awaitFirst()
            .refreshToken(
                url = oidc.configuration.tokenEndpoint,
                grantType = "refresh_token",
                refreshToken = refreshToken,
                clientId = oidc.client.clientId,
            )
    }

    suspend fun getAuthConfig(
        idToken: String?,
        audiences: Set<String>,
        scopes: Set<String>
    ): AuthConfig {
        // first() suspends until the store emits once, then builds the config from that value
        // only.
        return remoteConfigRepository
            .getOpenIDConnectData(json)
            .map { buildAuthConfig(it, idToken, audiences, scopes) }
            .first()
    }

    suspend fun getAuthToken(code: String, codeVerifier: String): AuthToken {
        return remoteConfigRepository
            .getOpenIDConnectData(json)
            .map { fetchAuthToken(it, code, codeVerifier) }
            .first()
    }

    // Follows redirects by hand until a non-redirect response is reached
    @Synchronized
    fun fetchAuthUrlWithoutRedirects(url: String): Result<String> {
        // Because of @Synchronized, only one redirect chain runs at a time over the shared client
        // and cookie jar.
        var redirectUrl = url
        while (true) {
            try {
                val request = Request.Builder()
                    .get()
                    .url(redirectUrl)
                    .build()

                val response = getHttpClient().newCall(request).execute()
                // On a redirect, the Location header becomes the next URL to request. A
                // non-redirect response ends the loop, keeping the URL of that last request.
                if (response.isRedirect) {
                    response.header("location")?.let { redirectUrl = it }
                }
                if (!response.isRedirect) {
                    break
                }
            } catch (e: Exception) {
                AppLogger.error("Error while getAuthUrlWithoutRedirects: $e")
                // The failure carries the URL that was being requested when the exception
                // happened.
                return Result.error(e, redirectUrl)
            }
        }

        // The success value is the final URL reached, not the body of the response.
        return Result.success(redirectUrl)
    }

    suspend fun refreshToken(refreshToken: String): AuthToken {
        // The refresh goes to the token endpoint of whatever config the store emits first.
        return remoteConfigRepository
            .getOpenIDConnectData(json)
            .map { requestRefreshToken(it, refreshToken) }
            .first()
    }


    /**
     * Both calls send form-encoded POST bodies to the full token URL given by the caller and
     * decode the reply as an AuthToken.
     */
    interface AuthApi {

        @FormUrlEncoded
        @POST
        suspend fun getToken(
            @Url url: String,
            @Field("grant_type") grantType: String,
            @Field("code") code: String,
            @Field("client_id") clientId: String,
            @Field("code_verifier") codeVerifier: String,
            @Field("redirect_uri") redirectUri: String
        ): AuthToken

        @FormUrlEncoded
        @POST
        suspend fun refreshToken(
            @Url url: String,
            @Field("grant_type") grantType: String,
            @Field("refresh_token") refreshToken: String,
            @Field("client_id") clientId: String
        ): AuthToken
    }

}
