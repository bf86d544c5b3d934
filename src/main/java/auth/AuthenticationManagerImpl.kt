package auth

import app.auth.redirect.AuthRedirectHandler
import app.core2.ForegroundTracker
import app.dispatch.DispatcherProvider
import app.data.hasData
import app.navigation3.Navigator
import app.session.UserSession
import app.store.contract.Cleanable
import auth2.AuthTokenExtended
import auth2.AuthTokenRepository
import auth2.IdTokenParser
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.auth.data.AuthWebService
import com.ixtafen.auth.domain.InvalidGrantException
import com.ixtafen.auth.domain.InvalidRequestException
import com.ixtafen.auth.domain.TokenInactiveException
import com.ixtafen.auth.presentation.RequestNewTokenActivity
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.SecurityLevel
import com.ixtafen.core.auth.user.Role
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppLogger
import network2.AuthSession
import network2.ComponentsManager
import network2.AuthToken
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch

/**
 * Central authentication manager responsible for:
 * - Handling login state
 * - Managing tokens (access, id, refresh)
 * - Triggering token refresh flows
 * - Publishing authentication state
 * - Coordinating Dagger scopes (login/logout)
 */
open class AuthenticationManagerImpl(
    private val appDispatchers: DispatcherProvider,
    private val daggerComponentsManager: ComponentsManager,
    private val getAuthTokenUseCase: AuthRedirectHandler,
    private val authWebService: AuthWebService,
    protected val authPreferences: AuthTokenRepository,
    private val externalNavigator: Navigator,
    private val userRepository: UserSession,
    private val foregroundMonitor: ForegroundTracker,
    private val networkManager: NetworkManager,
    private val remoteLogger: RemoteLogger
) : AuthenticationManager {

    /** Cached login state (can check immediately using isAuthenticated()) */
    private var loggedIn: Boolean = false
    /**
     * Starts at false, which is what updateAuthState compares against in init. isTokenValid
     * dereferences its value with !!, and the default guarantees a value exists.
     */
    private val authStateRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)


    /** Latch used to wait for user interaction when requesting a new token (refresh with UI) */
    @Volatile
    private var newTokenLatch: CountDownLatch? = null

    /** Coroutine scope for running async jobs */
    private val scope = CoroutineScope(appDispatchers.ioDispatcher())
    /**
     * Mutexes prevent concurrent execution of token-related operations.
     */
    private val bearerMutex by lazy { Mutex() }          // for fetching access tokens
    private val refreshMutex by lazy { Mutex() }         // for refreshing tokens
    private val requestMutex by lazy { Mutex() }         // for requesting new tokens

    /**
     * The initial state is published asynchronously, so isTokenValid can return false for a short
     * time after construction even when a token is stored.
     */
    init {
        // Publish the initial auth state from the stored token
        scope.launch { updateAuthState() }
    }

    // Extension functions for AuthTokenExtended

    /** Returns the ID token, or throws if missing */
    @Throws(AuthenticationManager.TokenNotFoundException::class)
    private fun AuthTokenExtended.requireIdToken(): String = token.idToken
        ?: throw AuthenticationManager.TokenNotFoundException("IdToken not found")

    /** Returns the refresh token, or throws if missing */
    @Throws(AuthenticationManager.TokenNotFoundException::class)
    private fun AuthTokenExtended.requireRefreshToken(): String = token.refreshToken
        ?: throw AuthenticationManager.TokenNotFoundException("RefreshToken not found")

    /** Checks whether an exception is a "terminal" error that should trigger token cleanup */
    private fun Throwable.isTerminalException(): Boolean = when {
        // These three types count as terminal at any depth in the cause chain; the recursion walks
        // causes until one matches or the chain ends.
        this is InvalidGrantException ||
                this is InvalidRequestException ||
                this is TokenInactiveException -> true

        else -> cause?.isTerminalException() ?: false
    }

    /**
     * Called when user logs in.
     * Extracts userId from token and opens the authenticated user scope
     * (Dagger component for the logged-in user).
     */
    protected open suspend fun onUserLoggedIn() {
        AppLogger.info("User logged in: Creating Authenticated Scope...")

        val token = getAuthTokenExtended(mainTokenAudiences, mainTokenScopes)

        val userId = try {
            // A parse failure is logged and yields null, so the authenticated scope is still
            // created, just without setting the user.
            token?.token?.idToken?.let { IdTokenParser.getUserId(it) }
        }catch (e : Throwable) {
            AppLogger.error("onUserLoggedIn: error while extracting userId $e")
            remoteLogger.logUserIdExtractionError(e)
            null
        }

        AppLogger.info("onUserLoggedIn: userId: $userId")

        if (userId != null) {
            userRepository.set(userId, Role.MEMBER)
        }

        // Create user-specific Dagger scope for authenticated user
        daggerComponentsManager.createAuthScope()
    }

    /**
     * Called when user logs out.
     * Cleans listeners, user repository, and destroys authenticated scope.
     */
    open suspend fun onUserLoggedOut() {
        AppLogger.debug("User logged out. Destroying Authenticated Scope...")

        // Notify registered logout listeners to clean up
        getLogoutListeners()?.forEach { listener ->
            listener.onDestroy()
        }
        // Clear user data
        userRepository.clear()
        // Destroy DI scope
        daggerComponentsManager.reset()
    }

    /**
     * Saves token into storage.
     * Synchronized to avoid concurrency on storage.
     */
    @Synchronized
    private fun storeToken(audiences: Set<String>, scopes: Set<String>, result: AuthToken) {
        authPreferences.saveToken(audiences, scopes, result)
    }

    /**
     * Checks if a token exists in local storage.
     * Note: Does NOT validate whether token is expired.
     */
    protected open fun hasAuthTokenExtended(): Boolean = getAuthTokenExtended(mainTokenAudiences, mainTokenScopes) != null

    /**
     * Opens external screen where user can request a new token (via UI).
     */
    private fun openRequestNewTokenScreen(config: AuthConfig) {
        externalNavigator.navigateTo(RequestNewTokenActivity.createDestination(config, autoShowKeyboard = false))
    }

    /**
     * Updates the global auth state (logged in or logged out).
     * Emits changes to BehaviorRelay so other components can observe.
     */
    private suspend fun updateAuthState() {
        val hasStored = hasAuthTokenExtended()
        val isValid = isTokenValid()

        // Only a mismatch between the stored token and the last published state triggers a
        // transition, so repeated calls with an unchanged store do nothing. Example: a token was
        // just stored while the relay still holds false, so login runs once and true is published.
        if (isValid != hasStored) {
            if (!hasStored) {
                // Logout cleanup runs before false is published, so observers see the new state
                // only after user data and the authenticated scope are gone.
                onUserLoggedOut()
                loggedIn = false
                authStateRelay.accept(false)
            } else {
                // The user scope is created before true is published, so observers reacting to
                // true can rely on it existing.
                onUserLoggedIn()
                loggedIn = true
                authStateRelay.accept(true)
            }
        }
    }


    /**
     * Waits for a latch signal during UI-based token request.
     * Returns false if interrupted.
     */
    private fun awaitNewTokenLatch(): Boolean {
        try {
            newTokenLatch?.await()
        } catch (ignore: InterruptedException) {
            AppLogger.warn("Interruption while requesting new token ...")
            return false
        }
        // The latch is cleared only after an uninterrupted wait. After an interrupt it stays set,
        // so cancelTokenRequest still reports a pending wait.
        newTokenLatch = null
        return true
    }

    /** Returns the authentication state emitter for external listeners */
    override fun observeAuthenticated(): Observable<Boolean> = authStateRelay.hide()

    /** Exposes the login state */
    override fun isAuthenticated(): Boolean {
        return loggedIn
    }

    /**
     * No session is provided for any security level.
     */
    override fun getSession(
        securityLevel: SecurityLevel
    ): AuthSession? {
        return null
    }

    /**
     * Returns the last published authentication state.
     */
    override fun isTokenValid(): Boolean {
        // This reflects the last published state, not the token's expiry.
        return authStateRelay.value!!
    }

    /**
     * Exchanges the redirect URL for a new token.
     * Stores the token and updates the auth state.
     */
    open suspend fun authenticate(
        url: String,
        config: AuthConfig
    ) {
        val audiences = config.audiences
        val scopes = config.scopes
        AppLogger.info("authenticate: audiences: $audiences, scopes: $scopes")
        val newToken = getAuthTokenUseCase.exchangeCode(url, config)
        storeToken(audiences, scopes, newToken)
        updateAuthState()
    }

    /**
     *  Gets stored token or throws TokenNotFoundException.
     * This is a convenience helper for accessing the token safely.
     */
    @Throws(AuthenticationManager.TokenNotFoundException::class)
    private fun requireToken(audiences:Set<String>, scopes: Set<String>) : AuthTokenExtended {
        val token = getAuthTokenExtended(audiences, scopes)
            ?: throw AuthenticationManager.TokenNotFoundException("Token not found in local store")

        return token
    }

    /**
     * Attempts to refresh the token automatically (background refresh).
     * If successful, updates stored token.
     */
    suspend fun refreshToken(
        audiences: Set<String>, scopes: Set<String>, refreshToken : String
    ) {
        try {
            if (!networkManager.isConnected()) {
                throw NetworkException("Attempt to Refresh Token without internet connection")
            }
            val result = authWebService.refreshToken(refreshToken)
            storeToken(audiences, scopes, result)
        }catch (e : Throwable){
            // Offline and cancellation failures are rethrown without reporting. Everything else is
            // reported and also logged remotely with the refresh token.
            if(e !is NetworkException && e !is CancellationException) {
                AppLogger.report(
                    Exception(
                        "RefreshToken failed scopes: $scopes, audiences: $audiences",
                        e
                    )
                )
                remoteLogger.logRefreshTokenError(e, audiences, scopes, refreshToken)
            }
            throw e
        }
    }

    /**
     * Attempts to request a new token using the ID token.
     * If login URL is returned successfully, exchanges for tokens.
     * If redirect fails, opens external screen to request token manually.
     */
    suspend fun requestNewToken(audiences: Set<String>, scopes: Set<String>, idToken: String?) {
        try {
            if (!networkManager.isConnected()) {
                throw NetworkException("Attempt to Request New Token without internet connection")
            }

            val config = authWebService.getAuthConfig(
                idToken,
                audiences,
                scopes
            )

            val result = authWebService.fetchAuthUrlWithoutRedirects(config.url)
            AppLogger.info("requestNewToken: originalUrl: ${config.url}")
            AppLogger.info("requestNewToken: resultUrl: ${result.data} error: ${result.error}")

            // A redirect is exchanged only when it lands on the callback URL. With no redirect and
            // no error, the screen is opened instead and this call returns normally, without a new
            // token.
            if (result.hasData && result.data?.contains(config.callbackUrl) == true) {
                authenticate(result.data!!, config)
            } else if (result.error == null) {
                AppLogger.warn("RequestNewToken in background failed scopes: $scopes, audiences: $audiences")
                openRequestNewTokenScreen(config)
            } else if (result.error is IOException) {
                throw NetworkException("Network error during RequestNewToken in background: ${result.error}")
            } else {
                throw result.error!!
            }
        }catch (e : Throwable){
            if(e !is NetworkException && e !is CancellationException) {
                AppLogger.report(
                    Exception(
                        "RequestNewToken failed scopes: $scopes, audiences: $audiences",
                        e
                    )
                )
            }
            throw e
        }
    }

    /**
     * Manually requests a new token with UI (user interaction required).
     * Blocks application flow using countDown latches.
     */
    fun requestNewTokenWithUi(
        config: AuthConfig
    ) {
        val audiences = config.audiences
        val scopes = config.scopes

        AppLogger.info("requestNewTokenWithUI: audiences: $audiences, scopes: $scopes")
        // This blocks the calling thread on a latch, and it is refused in the background because
        // the request screen would have no user to act on it.
        if (!foregroundMonitor.isInForeground()) {
            throw AuthenticationManager.AuthException("Attempt to RequestNewToken with UI while in background.")
        }
        val currentToken = getAuthTokenExtended(config.audiences, config.scopes)
        // This first wait blocks until any earlier UI request has been released, so only one
        // request screen is pending at a time. If no latch is set it returns at once.
        awaitNewTokenLatch()
        // The latch is created before the screen opens, so cancelTokenRequest from that screen
        // always finds it and counts it down.
        newTokenLatch = CountDownLatch(1)
        openRequestNewTokenScreen(config)
        val success = awaitNewTokenLatch()

        if (!success) {
            throw AuthenticationManager.AuthException("RequestNewToken with UI was interrupted")
        }
        val newToken = getAuthTokenExtended(config.audiences, config.scopes)
        // Identity comparison: when the stored token is the same instance as before the screen
        // opened, no new token was saved, and this is treated as a user cancel.
        if (currentToken === newToken) {
            throw AuthenticationManager.AuthCanceledByUserException()
        }

        AppLogger.info("Request New Token WithUI completed!")
    }

    /** Builds the sign-in config for the token, then waits on the request screen as above. */
    override suspend fun requestNewTokenWithUi(audiences: Set<String>, scopes: Set<String>) {
        withContext(appDispatchers.ioDispatcher()) {
            val idToken = runCatching { getIdToken(mainTokenAudiences, mainTokenScopes) }.getOrNull()
            requestNewTokenWithUi(authWebService.getAuthConfig(idToken, audiences, scopes))
        }
    }

    /** Releases a pending token request wait; returns whether one was pending. */
    open fun cancelTokenRequest(): Boolean {
        // The pending flag is read before countDown; awaitNewTokenLatch clears the field later on
        // the waiting thread.
        val isWaiting = newTokenLatch != null
        newTokenLatch?.countDown()
        return isWaiting
    }

    /**
     * Deletes refresh token (e.g., when token is considered invalid).
     */
    @Synchronized
    fun deleteRefreshToken(audiences: Set<String>, scopes: Set<String>) {
        AppLogger.info("deleteRefreshToken: audiences: $audiences, scopes: $scopes")
        // Only the refresh token is removed; the access and id tokens remain stored, so
        // hasAuthTokenExtended still returns true.
        authPreferences.findToken(audiences, scopes)
            ?.let { it.copy(token = it.token.copy(refreshToken = null)) }
            ?.let { authPreferences.saveToken(it) }
    }

    /**
     * Returns the stored ID token; if it is expired, refreshes it,
     * falling back to requesting a new token.
     */
    @Throws(AuthenticationManager.TokenNotFoundException::class)
    suspend fun getIdToken(audiences:Set<String>, scopes: Set<String>): String {
        AppLogger.info("getIdToken: audiences: $audiences, scopes: $scopes")

         val idToken = requireToken(audiences, scopes).requireIdToken()
         // A failed expiry check yields null, and the token is returned as is rather than
         // refreshed.
         val isExpired = try {IdTokenParser.isExpired(idToken) } catch (e : Throwable){ remoteLogger.logIdTokenExpiryCheckError(e); null }
         return when (isExpired) {
             null -> idToken
             // Any refresh failure, not only a terminal one, falls through to requesting a new
             // token without an id token.
             true -> runCatching {
                 AppLogger.info("Get IdToken $audiences $scopes expired, try to refresh...")
                 refreshToken(audiences, scopes)
                 requireToken(audiences, scopes).requireIdToken()
             }.getOrElse {
                 AppLogger.info("Get idToken $audiences $scopes error, try to request new...")
                 requestNewToken(audiences, scopes, null)
                 requireToken(audiences, scopes).requireIdToken()
             }

             false -> idToken
         }
    }


   /**
     * Refreshes the token in background (no UI).
     * If refresh fails due to terminal exceptions, deletes the refresh token.
     */
    suspend fun refreshToken(
        audiences: Set<String>, scopes: Set<String>
    ) {
        // NonCancellable lets a started refresh finish storing its result, or deleting the refresh
        // token, even if the caller is cancelled.
        withContext(appDispatchers.ioDispatcher() +NonCancellable) {
            refreshMutex.withLock {
                AppLogger.info("refreshToken: audiences: $audiences, scopes: $scopes")
                val token = requireToken(audiences, scopes)
                val refreshToken = token.requireRefreshToken()
                try {
                    refreshToken(audiences, scopes,refreshToken)
                } catch (throwable: Throwable) {
                    // Only terminal errors drop the refresh token; network errors keep it so a
                    // later refresh can retry.
                    if (throwable.isTerminalException()) {
                        deleteRefreshToken(audiences, scopes)
                    }
                    throw throwable
                }

            }
        }
    }
    /**
     * Retrieves Bearer token for API requests.
     * If the token is expired, attempts refresh; if it is missing or that fails, requests a new token.
     */
    override suspend fun fetchAccessToken(
        audiences: Set<String>, scopes: Set<String>
    ): String {
        return withContext(appDispatchers.ioDispatcher()) {
            bearerMutex.withLock {
                AppLogger.info("bearerToken audiences: $audiences, scopes: $scopes")
                // A missing token is captured as a failure instead of thrown, so it reaches the
                // request-new-token path below.
                var tokenResult = runCatching { requireToken(audiences, scopes) }
                // Expiry is checked only when a token was found. A refresh failure here replaces
                // the result and also leads to requesting a new token.
                if (tokenResult.isSuccess && tokenResult.getOrThrow().isExpired()) {
                    AppLogger.info("Token $audiences $scopes expired, try to refresh...")
                    tokenResult =  runCatching {
                        refreshToken(audiences, scopes)
                        requireToken(audiences, scopes)
                    }
                }

                if(tokenResult.isFailure) {
                    AppLogger.info("Get Bearer token $audiences $scopes error, try to request new...")
                    // requestNewToken can open the request screen and return without storing a
                    // token, in which case the requireToken that follows throws
                    // TokenNotFoundException.
                    requestNewToken(audiences,scopes)
                    requireToken(audiences, scopes).token.getBearerToken()
                }else{
                    tokenResult.getOrThrow().token.getBearerToken()
                }
            }
        }
    }

    /***
     * Requests a new token (no immediate UI required).
     * Attempts automatic redirect following. If fails, opens UI screen.
     */
    override suspend fun requestNewToken(
        audiences: Set<String>, scopes: Set<String>
    ) {
        withContext(appDispatchers.ioDispatcher()) {
            // getIdToken can itself call requestNewToken, which would re-enter this mutex and
            // block, since Mutex is not reentrant. In the id-token lookup above, that happens when
            // the default id token has expired and its refresh fails.
            requestMutex.withLock {
                AppLogger.info("requestNewToken: audiences: $audiences, scopes: $scopes")
                // The id token always comes from the default audiences and scopes, whatever is
                // requested. Failure to get it is tolerated, and the request goes on with null.
                val idToken = runCatching { getIdToken(mainTokenAudiences, mainTokenScopes) }.getOrNull()
                requestNewToken(audiences, scopes, idToken)
            }
        }
    }

    /**
     * Retrieves locally stored token (synchronized for thread safety).
     */
    @Synchronized
    private fun getAuthTokenExtended(
        audiences: Set<String>, scopes: Set<String>
    ): AuthTokenExtended? {
        return authPreferences.findToken(audiences, scopes)
    }

    /** Returns logout listeners registry (if available). */
    private fun getLogoutListeners(): Set<Cleanable>? {
        return LogoutListenerRegistry.instance()?.listeners()
    }

    /**
     * Logs out: clears all cached tokens and resets auth state. The interface names it
     * getCachedAccessToken; its callers (the logout actions) hand the returned "" on.
     */
    override suspend fun getCachedAccessToken(): String {
        return withContext(appDispatchers.ioDispatcher()) {
            authPreferences.clearTokens()
            // Storage is cleared first, so the state check sees no token and runs logout whenever
            // the relay still holds true.
            updateAuthState()
            ""
        }
    }

}
