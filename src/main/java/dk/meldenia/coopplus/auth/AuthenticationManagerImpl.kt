/*
 * Keeps auth tokens in a local store keyed by audience and scope sets, and publishes whether a
 * user is logged in. Token reads (requestToken, getIdToken) run on Schedulers.single(). An expired
 * token is refreshed with its refresh token. If that fails, a new token is requested: the auth
 * config is fetched, its URL is resolved in the background, and only when no callback URL is
 * reached is a UI activity started. That UI path blocks on a CountDownLatch until
 * completeRequestNewToken releases it. updateAuthState compares the published flag with whether
 * the store is empty, and on each change creates or destroys the authenticated session.
 */
package dk.meldenia.coopplus.auth

import com.jakewharton.rxrelay2.BehaviorRelay
import db.AuthScopeHolder
import db.logAuthenticateError
import db.logIdTokenIsExpiredError
import db.logRefreshTokenError
import db.logUserIdError
import db.mainTokenAudiences
import db.mainTokenScopes
import di.DaggerComponentsManager
import di.SecurityLevelHandler
import dk.meldenia.coopplus.auth.data.AuthError
import dk.meldenia.coopplus.auth.data.AuthTokenExtended
import dk.meldenia.coopplus.auth.data.AuthWebService
import dk.meldenia.coopplus.auth.data.IdTokenUtils
import dk.meldenia.coopplus.auth.domain.AccessDeniedException
import dk.meldenia.coopplus.auth.domain.UserBlockedException
import dk.meldenia.coopplus.auth.presentation.RequestNewTokenActivity
import dk.meldenia.coopplus.core.auth.AuthConfig
import dk.meldenia.coopplus.core.auth.AuthToken
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.error.exception.NetworkException
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.services.NetworkManager
import errors.toAppError
import foreground.ForegroundMonitor
import id.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import navigation.ExternalNavigator
import notification.NotificationTokenRegistrationManager
import preferences.AuthPreferences
import results.hasData
import timber.log.Timber
import usecase.GetAuthTokenUseCase
import user.UserRepository

/**
 * Implements AuthenticationManager. Tokens live in authPreferences, the logged-in flag in
 * authStateRelay, and the latch ties a blocked UI request to its completion callback.
 */
internal class AuthenticationManagerImpl(
    private val daggerComponentsManager: DaggerComponentsManager,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val authWebService: AuthWebService,
    private val authPreferences: AuthPreferences,
    private val externalNavigator: ExternalNavigator,
    private val userRepository: UserRepository,
    private val foregroundMonitor: ForegroundMonitor,
    private val networkManager: NetworkManager,
    private val remoteLogger: RemoteLogger,
    private val notificationTokenRegistrationManager: NotificationTokenRegistrationManager,
) : AuthenticationManager {

    /**
     * Copies the flag last published to authStateRelay. It is written only in updateAuthState and
     * returned by isAuthenticated.
     */
    private var authInProgress: Boolean = false

    @Volatile
    private var requestNewTokenLatch: CountDownLatch? = null

    /**
     * Starts as false, so the first updateAuthState with a stored token counts as a transition and
     * publishes true.
     */
    private val authStateRelay =
        BehaviorRelay.createDefault(false)

    init {
        // At construction with a stored token, the relay is false and loggedIn is true, so
        // onUserLoggedIn runs and true is published. With an empty store nothing happens, and
        // onUserLoggedOut is not called.
        updateAuthState()
    }

    private fun startRequestNewTokenUi(config: AuthConfig) {
        // The intent carries the config, so the activity knows which audiences and scopes to
        // request.
        val intent = RequestNewTokenActivity.buildIntent(config, true)
        externalNavigator.startActivity(intent)
    }

    private fun updateAuthState() {
        // Any stored token at all counts as logged in, whatever its expiry.
        val loggedIn = !authPreferences.isEmpty()

        // isTokenExpired returns the flag last published, so only a change in logged-in state
        // acts. Repeated calls with the same state do not create or destroy components twice.
        if (isTokenExpired() != loggedIn) {
            if (loggedIn) {
                onUserLoggedIn()
                // onUserLoggedIn runs before true is published, so observers of observeAuthState
                // see true only after the authenticated components exist.
                authInProgress = true
                authStateRelay.accept(true)
            } else {
                onUserLoggedOut()
                authInProgress = false
                authStateRelay.accept(false)
            }
        }
    }

    /**
     * Returns true at once when no latch is set. After a normal release it clears the latch. It
     * returns false only on interruption, and in that case the latch is left as it was.
     */
    private fun waitForRequestNewTokenLatch(): Boolean {
        try {
            requestNewTokenLatch?.await()
        } catch (e: InterruptedException) {
            Timber.wtf("Interruption while requesting new token ...")
            return false
        }

        requestNewTokenLatch = null
        return true
    }

    /**
     * Returns whether a UI request was pending and releases its waiter. Clearing the field is left
     * to the waiting thread. With nothing pending, it returns false and has no effect.
     */
    fun completeRequestNewToken(): Boolean {
        // Check if there is a RequestNetToken in progress
        val result = requestNewTokenLatch != null
        // Completes the previous RequestNetToken
        requestNewTokenLatch?.countDown()
        return result
    }

    /**
     * Authenticate user with given URL and with provided [AuthConfig].
     *
     * @param url URL received from auth provider.
     * @param config [AuthConfig] for specified auth token.
     *
     * @return Completable.
     */
    fun authenticate(
        url: String,
        config: AuthConfig,
    ): Completable {
        val audiences = config.audiences
        val scopes = config.scopes
        Timber.d("authenticate: audiences: $audiences, scopes: $scopes")
        // On success the token is saved under the config's audiences and scopes, then
        // updateAuthState runs, so the first stored token switches the state to logged in.
        return getAuthTokenUseCase(url, config)
            .doOnSuccess {
                saveAuthToken(audiences, scopes, it)
                updateAuthState()
            }
            .ignoreElement()
            .doOnError { e ->
                if (e !is AccessDeniedException && e !is UserBlockedException) {
                    // AccessDeniedException and UserBlockedException propagate without logging.
                    // Every other error is logged locally and sent to the remote logger.
                    Timber.wtf(Exception("Authenticate failed scopes: $scopes, audiences: $audiences", e))
                    remoteLogger.logAuthenticateError(e, url, config)
                }
            }
    }

    /**
     * Thrown if a token cannot be found in the local store.
     */
    class TokenNotFoundException(message: String) : AuthenticationManager.AuthException(message)

    /**
     * Shares the object monitor with saveAuthToken and getAuthTokenLocal, so removing the refresh
     * token does not interleave with a save. Only the refresh token is cleared and the rest of the
     * token is kept. A missing entry does nothing.
     */
    @Synchronized
    fun deleteRefreshToken(audiences: Set<String>, scopes: Set<String>) {
        Timber.d("deleteRefreshToken: audiences: $audiences, scopes: $scopes")
        authPreferences.getAuthToken(audiences, scopes)?.let {
            val newAuthTokenExtended = it.copy(
                token = it.token.copy(
                    refreshToken = null
                )
            )
            authPreferences.updateAuthToken(newAuthTokenExtended)
        }
    }

    @Synchronized
    private fun getAuthTokenLocal(
        audiences: Set<String>,
        scopes: Set<String>,
    ): AuthTokenExtended? {
        return authPreferences.getAuthToken(audiences, scopes)
    }

    /**
     * Null when AuthScopeHolder has no instance, in which case onUserLoggedOut skips the destroy
     * calls.
     */
    private fun getSessionDestroyables() = AuthScopeHolder.getInstance()?.getDestroyables()


    /**
     * Fails with TokenNotFoundException when nothing is stored or the stored token has no id
     * token.
     */
    private fun getIdTokenLocalSingle(
        audiences: Set<String>,
        scopes: Set<String>,
    ): Single<String> {
        return getAuthTokenLocalSingle(audiences, scopes)
            .map { it.token.idToken ?: throw TokenNotFoundException("IdToken not found") }
    }

    /**
     * Get id token. If the id token is expired -> it will try to refresh it, or request
     * new token if refreshing fails, and then return the id token.
     *
     * @param scopes List of scopes.
     * @param audiences List of audiences.
     *
     * @return Single with id token.
     */
    fun getIdToken(
        audiences: Set<String>,
        scopes: Set<String>,
    ): Single<String> {
        Timber.d("getIdToken: audiences: $audiences, scopes: $scopes")
        return getIdTokenLocalSingle(audiences, scopes)
            .subscribeOn(Schedulers.single())
            .flatMap { idToken ->
                val isExpired = runCatching {
                    IdTokenUtils.isExpired(idToken)
                }
                    .onFailure {
                        remoteLogger.logIdTokenIsExpiredError(it)
                    }
                    .getOrNull() ?: false
                if (isExpired) {
                    Timber.d("Get IdToken $audiences $scopes expired, try to refresh...")
                    // The store is re-read through Single.defer, so the read happens after the
                    // refresh has saved. Any refresh failure falls back to requestNewTokenRemote
                    // with the old id token. A missing local token fails before this point and is
                    // not recovered here.
                    refreshToken(audiences, scopes)
                        .andThen(Single.defer { getIdTokenLocalSingle(audiences, scopes) })
                        .onErrorResumeNext { error ->
                            Timber.d("Get idToken $audiences $scopes error, try to request new...")
                            requestNewTokenRemote(audiences, scopes, idToken)
                                .andThen(Single.defer { getIdTokenLocalSingle(audiences, scopes) })
                        }
                } else {
                    Single.just(idToken)
                }
            }
    }

    @Synchronized
    private fun saveAuthToken(
        audiences: Set<String>,
        scopes: Set<String>,
        it: AuthToken,
    ) {
        // Overwrites whatever is stored for the same audience and scope sets.
        authPreferences.saveAuthToken(audiences, scopes, it)
    }

    private fun onUserLoggedIn() {
        Timber.d("User logged in: Creating Authenticated Scope...")

        // The user id comes from the main token's id token. If extracting it fails, the error is
        // logged and no user is set, but the authenticated components are still created.
        val extended = getAuthTokenLocal(mainTokenAudiences, mainTokenScopes)
        val userId = try {
            extended?.token?.idToken?.let {
                IdTokenUtils.getUserId(idToken = it)
            }
        } catch (t: Throwable) {
            Timber.e("onUserLoggedIn: error while extracting userId $t")
            remoteLogger.logUserIdError(t)
            null
        }
        Timber.d("onUserLoggedIn: userId: $userId")
        userId?.let { userRepository.setUser(it, Role.MEMBER) }

        daggerComponentsManager.createAuthenticatedComponents()

        // Register notification token after a short delay, only if the user is still logged in.
        Completable.timer(1, TimeUnit.SECONDS)
            .andThen(
                Completable.defer {
                    // After the one-second timer, the relay value is read again. Registration
                    // proceeds only if it is still true; otherwise the error branch logs it.
                    if (isTokenExpired()) {
                        notificationTokenRegistrationManager.registerTokenCompletable()
                    } else {
                        Completable.error(RuntimeException("User is not logged in"))
                    }
                }
            )
            .subscribe(
                {
                    Timber.d("onUserLoggedIn: registerTokenCompletable success")
                },
                {
                    Timber.e(it, "onUserLoggedIn: registerTokenCompletable error")
                }
            )
    }

    /**
     * Refresh token for provided audiences and scopes.
     * Calls are done on a single background thread to avoid concurrent refreshes.
     */
    override fun refreshToken(
        audiences: Set<String>,
        scopes: Set<String>,
    ): Completable {
        Timber.d("refreshToken: audiences: $audiences, scopes: $scopes")
        // A missing local token or refresh token fails here with TokenNotFoundException before any
        // network call.
        return getRefreshTokenLocalSingle(audiences, scopes)
            .subscribeOn(Schedulers.single())
            .flatMapCompletable { refreshToken ->
                refreshTokenRemote(audiences, scopes, refreshToken)
            }
            .doOnError { e ->
                // Refresh token is useless after a terminal error, delete it
                if (e.toAppError() in refreshTokenTerminalErrors) {
                    // Deleting makes later refreshes fail locally with TokenNotFoundException
                    // instead of repeating a call the backend has already rejected.
                    deleteRefreshToken(audiences, scopes)
                }
            }
    }

    /**
     * Refresh Token remotely. Calls remote backend and saves token locally.
     */
    fun refreshTokenRemote(
        audiences: Set<String>,
        scopes: Set<String>,
        refreshToken: String,
    ): Completable {
        // With no connection it fails at once with NetworkException. NetworkException is not sent
        // to the remote logger below.
        return if (!networkManager.isNetworkConnected()) {
            Single.error(NetworkException("Attempt to Refresh Token without internet connection"))
        } else {
            authWebService.refreshToken(refreshToken)
        }
            .doOnSuccess {
                // The refreshed token replaces the stored one for the same sets.
                saveAuthToken(audiences, scopes, it)
            }
            .ignoreElement()
            .doOnError { e ->
                if (e !is NetworkException) {
                    Timber.wtf(Exception("RefreshToken failed scopes: $scopes, audiences: $audiences", e))
                    remoteLogger.logRefreshTokenError(e, audiences, scopes, refreshToken)
                }
            }
    }

    /**
     * Get refresh token asynchronously.
     */
    private fun getRefreshTokenLocalSingle(
        audiences: Set<String>,
        scopes: Set<String>,
    ): Single<String> {
        return getAuthTokenLocalSingle(audiences, scopes)
            .map { it.token.refreshToken ?: throw TokenNotFoundException("RefreshToken not found") }
    }

    /**
     * Get auth token from the local store, fails if there is none.
     */
    private fun getAuthTokenLocalSingle(
        audiences: Set<String>,
        scopes: Set<String>,
    ): Single<AuthTokenExtended> {
        // fromCallable postpones the read until subscription, so it runs on the scheduler given by
        // the caller's subscribeOn and sees the latest saved token.
        return Single.fromCallable {
            getAuthTokenLocal(audiences, scopes)
                ?: throw TokenNotFoundException("Token not found in local store")
        }
    }

    override fun requestToken(
        audiences: Set<String>,
        scopes: Set<String>,
    ): Single<String> {
        Timber.d("bearerToken audiences: $audiences, scopes: $scopes")
        // For example, a stored expired token is refreshed and re-read. Any error on the way,
        // including a missing token or a failed refresh, leads to requestNewToken and another
        // read. Only the bearer token string is emitted, and an error from requestNewToken itself
        // propagates.
        return getAuthTokenLocalSingle(audiences, scopes)
            .subscribeOn(Schedulers.single())
            .flatMap {
                if (it.isExpired) {
                    Timber.d("Token $audiences $scopes expired, try to refresh...")
                    refreshToken(audiences, scopes) // Completable
                        .andThen(
                            Single.defer {
                                getAuthTokenLocalSingle(audiences, scopes)
                            }
                        )
                } else {
                    Single.just(it)
                }
            }
            .onErrorResumeNext { error ->
                Timber.d("Get Bearer token $audiences $scopes error, try to request new...")
                requestNewToken(
                    audiences,
                    scopes
                )
                    .andThen(
                        Single.defer {
                            getAuthTokenLocalSingle(audiences, scopes)
                        }
                    )
            }
            .map { it.token.bearerToken }
    }

    /**
     * Request new token, using the id token of the main token if it can be obtained.
     */
    override fun requestNewToken(
        audiences: Set<String>,
        scopes: Set<String>,
    ): Completable {
        Timber.d("requestNewToken: audiences: $audiences, scopes: $scopes")
        // Using main/default token id_token as idToken
        return getIdToken(mainTokenAudiences, mainTokenScopes)
            .subscribeOn(Schedulers.single())
            .map { Optional.fromNullable(it) }
            .onErrorReturnItem(Optional.absent())
            .flatMapCompletable { idTokenOptional ->
                val idToken = idTokenOptional.orNull()
                requestNewTokenRemote(audiences, scopes, idToken)
            }
    }


    /**
     * Request new token remotely. First tries to reach the callback url in background,
     * otherwise shows the UI.
     */
    fun requestNewTokenRemote(audiences: Set<String>, scopes: Set<String>, idToken: String?): Completable {
        // Offline requests fail with NetworkException before any config is fetched.
        return if (!networkManager.isNetworkConnected()) {
            Single.error(NetworkException("Attempt to Request New Token without internet connection"))
        } else {
            authWebService.getAuthConfig(
                idToken = idToken,
                audiences = audiences,
                scopes = scopes,
            )
        }.flatMapCompletable { config ->
            val result = authWebService.resolveAuthUrl(config.url)

            Timber.d("requestNewToken: originalUrl: ${config.url}")
            Timber.d("requestNewToken: resultUrl: ${result.data} error: ${result.error}")
            // The request succeeds in the background only when the resolved URL begins with
            // config.callbackUrl. That URL is then passed to authenticate, which saves the token.
            if (result.hasData() && result.data?.startsWith(config.callbackUrl) == true) {
                authenticate(result.data!!, config)
            } else {
                // No error but no callback url -> display the UI.
                when (result.error) {
                    // With no error and no callback URL, the UI flow is used. An IOException is
                    // wrapped in NetworkException, so the log call below skips it. Other errors
                    // pass through unchanged.
                    null -> {
                        Timber.wtf("RequestNewToken in background failed scopes: $scopes, audiences: $audiences")

                        requestNewTokenWithUi(config)
                    }

                    is IOException -> Completable.error(NetworkException("Network error during RequestNewToken in background", result.error))
                    else -> Completable.error(result.error)
                }
            }
        }
            .doOnError { e ->
                // Network errors are not logged
                if (e !is NetworkException) {
                    Timber.wtf(Exception("RequestNewToken failed scopes: $scopes, audiences: $audiences", e))

                }
            }
    }

    /**
     * Request new token in foreground with dialog.
     *
     * @param config [AuthConfig] for auth url.
     *
     * @return Completable.
     */
    fun requestNewTokenWithUi(
        config: AuthConfig,
    ): Completable {
        val audiences = config.audiences
        val scopes = config.scopes
        Timber.d("requestNewTokenWithUI: audiences: $audiences, scopes: $scopes")
        // The create block runs on the subscribing thread and blocks it until the latch is
        // released. It first waits out any earlier pending UI request, then sets a fresh latch
        // before starting the activity, and compares the stored token before and after the wait.
        return Completable.create { emitter ->
            // Prerequisite to use requestNewToken UI is that the app is in foreground.
            if (!foregroundMonitor.isInForeground) {
                // Started in the background, it fails at once without showing UI or touching the
                // latch.
                emitter.tryOnError(
                    AuthenticationManager.AuthException(
                        "Attempt to RequestNewToken with UI while in background.",
                    ),
                )
            } else {
                // Save old token.
                val oldAuthToken = getAuthTokenLocal(config.audiences, config.scopes)

                // Wait for any other pending requestToken to complete
                waitForRequestNewTokenLatch()

                // Creates a new latch to release on callback.
                requestNewTokenLatch = CountDownLatch(1)

                // Start request new token UI
                startRequestNewTokenUi(config)

                // Blocks the end of the flow.
                val waitResult = waitForRequestNewTokenLatch()

                // False only when the wait was interrupted.
                if (!waitResult) {
                    emitter.tryOnError(
                        AuthenticationManager.AuthException(
                            "RequestNewToken with UI was interrupted",
                        ),
                    )
                } else {
                    // Auth UI was closed without completion -> Error
                    val currentAuthToken = getAuthTokenLocal(config.audiences, config.scopes)

                    // The two tokens are compared by reference. The same reference counts as a
                    // cancelled UI; a different reference counts as a new token having been saved.
                    if (oldAuthToken === currentAuthToken) {
                        emitter.tryOnError(
                            AuthenticationManager.AuthException(
                                "RequestNewToken with UI was cancelled by user",
                            ),
                        )
                    } else {
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    override fun isAuthenticated(): Boolean {
        // This reports authInProgress, the logged-in state that updateAuthState last published.
        return authInProgress
    }

    /**
     * Returns the logged-in flag last published by updateAuthState, true after login, rather than
     * checking any token's expiry. The !! cannot fail, because the relay was created with a
     * default value.
     */
    override fun isTokenExpired(): Boolean {
        return authStateRelay.value!!
    }

    override fun observeAuthState(): Observable<Boolean> {
        // hide stops callers from casting back to the relay and pushing values. A new subscriber
        // gets the current flag first.
        return authStateRelay.hide()
    }

    /**
     * Refresh errors after which refreshToken deletes the stored refresh token.
     */
    private val refreshTokenTerminalErrors = setOf(
        AuthError.INVALID_GRANT,
        AuthError.INVALID_REQUEST,
        AuthError.TOKEN_INACTIVE
    )

    override fun logout(forceLogout: Boolean): Single<String> {
        // A forced logout skips unregistering. Otherwise unregistering is retried up to three more
        // times and any remaining error is swallowed, so local cleanup always follows.
        val logoutCompletable = if (forceLogout) {
            // Skip notification token unregistration and just log out
            Completable.complete()
        } else {
            notificationTokenRegistrationManager.unregisterTokenCompletable(clearSettings = true)
                .retry(UNREGISTER_TOKEN_RETRY_COUNT)
                .onErrorComplete()
        }
        // Cleaning is done on the single background thread used by token requests
        return logoutCompletable
            .observeOn(Schedulers.single())
            .doOnComplete {
                // Emptying the store first means updateAuthState sees no token while the relay is
                // true, so onUserLoggedOut runs and false is published.
                authPreferences.reset()
                updateAuthState()
            }
            .andThen(Single.just(""))
    }

    /**
     * No handler is given for any security level.
     */
    override fun enforceSecurityLevel(level: SecurityLevel): SecurityLevelHandler? = null

    /**
     * Session destroyables run first, then the user is cleared and the authenticated components
     * are destroyed.
     */
    fun onUserLoggedOut() {
        Timber.i("User logged out. Destroying Authenticated Scope...")

        getSessionDestroyables()?.forEach { it.onDestroy() }

        userRepository.clearUser()
        daggerComponentsManager.destroyAuthenticatedComponents()
    }

    companion object {
        /**
         * Extra attempts after the first failed unregister, giving up to four tries in all.
         */
        private const val UNREGISTER_TOKEN_RETRY_COUNT = 3L
    }

}
