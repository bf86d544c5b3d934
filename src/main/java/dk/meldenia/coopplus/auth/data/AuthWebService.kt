/*
 * Runs the client side of an OpenID Connect authorization code flow with PKCE. It builds the login
 * URL with a fresh state, nonce and verifier. It also resolves a login URL by following redirects
 * by hand, and posts codes or refresh tokens to the token endpoint. Each public call reads the
 * OIDC data from remote config and uses only the first emission. Token posts go through a replayed
 * AuthApi built against the issuer, while redirects use a separate lazily built OkHttp client. The
 * codeVerifier in the returned AuthConfig must be passed back with the code to fetchAuthToken.
 */
package dk.meldenia.coopplus.auth.data

import webservice.ApiBuilderFactory
import webservice.ServiceApiBuilder
import webservice.WebServiceConfig
import android.net.Uri
import com.google.gson.Gson
import common.OpenIdConnectData
import common.getOpenIDConnectData
import common.logError
import dk.meldenia.coopplus.core.auth.AuthConfig
import dk.meldenia.coopplus.core.auth.AuthToken
import dk.meldenia.coopplus.core.logging.RemoteLogger
import crypto.Pkce
import user.UserRepository
import config.LocaleProvider
import config.RemoteConfigRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import errors.ErrorResponseAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import result.AuthUrlResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import logging.Logger
import extensions.appendQueryParameterNullable
import kotlin.random.Random
import cookies.InMemoryCookieJar

class AuthWebService constructor(
    serviceApiBuilder: ApiBuilderFactory,
    private val loggingInterceptor: Interceptor,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userRepository: UserRepository,
    private val gson: Gson,
    private val localeProvider: LocaleProvider,
    private val logger: RemoteLogger
) {

    /**
     * Error bodies are mapped through AuthError.FACTORY. replay(1).autoConnect() subscribes to the
     * config on the first token request and caches the latest AuthApi for later ones. A new config
     * emission builds a new AuthApi.
     */
    private val apiObservable: Observable<AuthApi> =
        serviceApiBuilder.withErrorAdapter(ErrorResponseAdapter(AuthError.FACTORY))
            .let { serviceApi ->
                remoteConfigRepository.getOpenIDConnectData(gson)
                    .map { toWebServiceConfig(it) }
                    .map(ApiFactory(serviceApi))
                    .map(PassThrough())
                    .replay(1)
                    .autoConnect()
            }

    /**
     * Built on the first resolveAuthUrl call and kept for the life of this service. Its cookie jar
     * therefore carries cookies from one redirect hop to the next and across calls.
     */
    private val okHttpClientLazy = lazy {
        val cookies = InMemoryCookieJar()
        val okHttpClientBuilder = OkHttpClient.Builder()
            .followRedirects(false)
            .cookieJar(cookies)

        okHttpClientBuilder.addInterceptor(loggingInterceptor)

        okHttpClientBuilder.build()
    }

    /**
     * Every call produces a new random state, nonce and verifier. firstOrError fails if the config
     * source completes without emitting.
     */
    fun getAuthConfig(
        idToken: String?,
        audiences: Set<String>,
        scopes: Set<String>
    ): Single<AuthConfig> {
        return remoteConfigRepository.getOpenIDConnectData(gson)
            .map {
                buildAuthConfigForOidc(
                    this@AuthWebService,
                    idToken,
                    audiences,
                    scopes,
                    it
                )
            }
            .firstOrError()
    }

    /**
     * codeVerifier must be the one from the AuthConfig whose login produced this code, or the
     * exchange is rejected.
     */
    fun fetchAuthToken(code: String, codeVerifier: String): Single<AuthToken> {
        return remoteConfigRepository.getOpenIDConnectData(gson)
            .flatMapSingle { requestAuthTokenForOidc(this@AuthWebService, code, codeVerifier, it) }
            .firstOrError()
    }

    // Follows redirects one by one, as the client does not follow them itself
    @Synchronized
    fun resolveAuthUrl(url: String): AuthUrlResult<String> {
        // Holds an exception only from the last pass, since any exception ends the loop.
        var exception: Exception? = null
        var authUrl = url
        var isRedirect: Boolean

        do {
            // Reset first so that a thrown exception leaves it false and stops the loop.
            isRedirect = false
            try {
                val request = Request.Builder()
                    .get()
                    .url(authUrl)
                    .build()

                val call = getOkHttpClient()
                    .newCall(request)

                // Blocking call, so this method must run off the main thread.
                val response = call.execute()

                // For example, A answers 302 with location B and B answers 200: the loop requests
                // B next and returns success with B.
                if (response.isRedirect) {
                    response.header("location")
                        ?.let { authUrl = it }
                }

                isRedirect = response.isRedirect

            } catch (e: Exception) {
                exception = e
                Logger.warn("Error while getAuthUrlWithoutRedirects: $exception")

            }
        } while (isRedirect)

        // On failure the result still carries the last URL reached, which is the one whose request
        // threw.
        return exception?.let { AuthUrlResult.failure(it, authUrl) }
            ?: AuthUrlResult.success(authUrl)

    }

    /**
     * Sends only the refresh token and client id; the outcome is whatever the token endpoint
     * returns.
     */
    fun refreshToken(refreshToken: String): Single<AuthToken> {
        return remoteConfigRepository.getOpenIDConnectData(gson)
            .flatMapSingle { requestRefreshedTokenForOidc(this@AuthWebService, refreshToken, it) }
            .firstOrError()
    }

    private fun buildAuthConfig(
        oidc: OpenIdConnectData,
        idToken: String?,
        audiences: Set<String>,
        scopes: Set<String>
    ): AuthConfig {
        // Uses the first registered redirect uri, the same one the token request sends; an empty
        // list throws here.
        val redirectUri = oidc.client.redirectUris.first()
        // nextInt(8) gives 0 to 7, so the state is 8 to 15 characters long.
        val state = Pkce.randomString(Random.nextInt(8) + 8)
        val nonce = Pkce.randomString(32)
        // 64 characters, inside PKCE's 43 to 128 length range.
        val codeVerifier = Pkce.randomString(64)
        // Sent as code_challenge with method S256; the plain verifier stays in the AuthConfig for
        // the token request.
        val codeChallenge = Pkce.challenge(codeVerifier)
        // An empty set becomes null rather than an empty string; for example, scopes {openid,
        // profile} join to "openid profile" in the set's iteration order.
        val scopeQueryParam = scopes.takeIf { it.isNotEmpty() }?.joinToString(" ")
        val audienceQueryParam = audiences.takeIf { it.isNotEmpty() }?.joinToString(" ")
        val url = Uri.parse(oidc.configuration.authorizationEndpoint
        )
            .buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameterNullable("scope", scopeQueryParam)
            .appendQueryParameterNullable("audience", audienceQueryParam)
            .appendQueryParameter("client_id", oidc.client.clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("state", state)
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameterNullable("id_token_hint", idToken)
            .appendQueryParameter("lang", localeProvider.appLocale.toLanguageTag())
            .appendQueryParameter("hideHeader", true.toString())
            .appendQueryParameterNullable(
                "login_hint",
                getLoginHintParam(idToken)
            )
            .build()
            .toString()
        // No extra headers are needed for the authorization request.
        val headers = emptyMap<String, String>()
        // state and nonce are returned so the caller can compare them with what comes back from
        // the redirect.
        return AuthConfig(
            url = url,
            headers = headers,
            redirectUri = redirectUri,
            audiences = audiences,
            scopes = scopes,
            state = state,
            codeVerifier = codeVerifier,
            nonce = nonce
        )
    }

    // Prefers the stored user id and falls back to the one in the id token
    private fun getLoginHintParam(idToken: String?): String? {
        // The stored user id wins even when an id token is given. runCatching guards only the
        // extraction, and a failure is logged locally and remotely before null is returned.
        return userRepository.userId() ?: runCatching {
            idToken?.let { IdTokenUtils.extractUserId(it) }
        }.onFailure {
            Logger.error("Error while extracting userId from idToken $it")
            logger.logError(it)
        }.getOrNull()
    }

    /**
     * Takes the current AuthApi from apiObservable and lets TokenRequest post the authorization
     * code grant.
     */
    private fun requestAuthToken(
        oidc: OpenIdConnectData,
        code: String,
        codeVerifier: String,
    ): Single<AuthToken> {
        return apiObservable
            .firstOrError()
            .flatMap(TokenRequest(oidc, this@AuthWebService, code, codeVerifier))
    }

    /**
     * Same path as requestAuthToken, but posts the refresh_token grant.
     */
    private fun requestRefreshedToken(
        oidc: OpenIdConnectData,
        refreshToken: String,
    ): Single<AuthToken> {
        return apiObservable
            .firstOrError()
            .flatMap(RefreshRequest(oidc, refreshToken))
    }

    private fun getOkHttpClient(): OkHttpClient = okHttpClientLazy.value

    interface AuthApi {

        @FormUrlEncoded
        @POST
        fun getToken(
            @Url url: String,
            @Field("grant_type") grantType: String,
            @Field("code") code: String,
            @Field("client_id") clientId: String,
            @Field("code_verifier") codeVerifier: String,
            @Field("redirect_uri") redirectUri: String
        ): Single<AuthToken>

        @FormUrlEncoded
        @POST
        fun refreshToken(
            @Url url: String,
            @Field("grant_type") grantType: String,
            @Field("refresh_token") refreshToken: String,
            @Field("client_id") clientId: String
        ): Single<AuthToken>
    }

    /**
     * Sends the first registered redirect uri, the same one buildAuthConfig placed in the login
     * URL.
     */
    private class TokenRequest constructor(
        private val oidc: OpenIdConnectData,
        private val service: AuthWebService,
        private val code: String,
        private val codeVerifier: String
    ) : Function<AuthApi, SingleSource<AuthToken>> {

        override fun apply(api: AuthApi): SingleSource<AuthToken> {
            return api.getToken(
                url = oidc.configuration.tokenEndpoint,
                grantType = "authorization_code",
                code = code,
                clientId = oidc.client.clientId,
                codeVerifier = codeVerifier,
                oidc.client.redirectUris.first()
            )
        }
    }

    /**
     * Sends no client secret, only the client id with the refresh token.
     */
    private class RefreshRequest constructor(
        private val oidc: OpenIdConnectData,
        private val refreshToken: String
    ) : Function<AuthApi, SingleSource<AuthToken>> {

        override fun apply(api: AuthApi): SingleSource<AuthToken> {
            return api.refreshToken(
                url = oidc.configuration.tokenEndpoint,
                grantType = "refresh_token",
                refreshToken = refreshToken,
                clientId = oidc.client.clientId
            )
        }
    }

    /**
     * Binds the error-adapting builder to the issuer config, producing one AuthApi per config
     * emission.
     */
    private class ApiFactory constructor(
        private val serviceApi: ServiceApiBuilder
    ) : Function<WebServiceConfig, AuthApi> {

        override fun apply(t: WebServiceConfig): AuthApi {
            return createApi(t)
        }

        private fun createApi(config: WebServiceConfig): AuthApi {
            return serviceApi
                .withConfig(config)
                .buildForApi(AuthApi::class.java)
        }
    }

    /**
     * Returns the same AuthApi instance unchanged.
     */
    private class PassThrough : Function<AuthApi, AuthApi> {
        override fun apply(t: AuthApi): AuthApi {
            return t
        }
    }

    companion object {

        /**
         * The issuer with an empty path is only the base URL; the token endpoint is passed per
         * call.
         */
        private fun toWebServiceConfig(oidc: OpenIdConnectData): WebServiceConfig {
            return WebServiceConfig(
                serverUrl = oidc.configuration.issuer,
                path = ""
            )
        }

        /**
         * Companion helpers forward to the private instance methods, with the OIDC data as the
         * argument supplied by each stream's mapping lambda.
         */
        private fun buildAuthConfigForOidc(
            service: AuthWebService,
            idToken: String?,
            audiences: Set<String>,
            scopes: Set<String>,
            oidc: OpenIdConnectData
        ): AuthConfig {
            return service.buildAuthConfig(
                oidc,
                idToken,
                audiences, scopes
            )
        }

        private fun requestAuthTokenForOidc(
            service: AuthWebService,
            code: String,
            codeVerifier: String,
            oidc: OpenIdConnectData
        ): SingleSource<AuthToken> {
            return service.requestAuthToken(
                oidc,
                code,
                codeVerifier
            )
        }

        private fun requestRefreshedTokenForOidc(
            service: AuthWebService,
            refreshToken: String,
            oidc: OpenIdConnectData
        ): SingleSource<AuthToken> {
            return service.requestRefreshedToken(oidc, refreshToken)
        }
    }
}
