package dk.meldenia.coopplus.core.auth

import ed.Enforcement
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthenticationManager {

    /**
     * Indicates if the current user is authenticated or not.
     *
     * @return true if authenticated false otherwise
     */
    fun isAuthenticated(): Boolean

    /**
     * Indicates if the current user auth token is expired or not.
     *
     * @return true if expired false otherwise
     */
    fun isTokenExpired(): Boolean

    /**
     * Returns an [Observable] stream providing state updates on the current
     * user authentication state.
     *
     * @return an [Observable]
     */
    fun observeAuthState(): Observable<Boolean>

    /**
     * Requests an access token.
     *
     * @return a [Single] providing the access token as String
     */
    fun requestToken(audiences: Set<String>, scopes: Set<String>): Single<String>

    /**
     * Completes once the login flow finishes; failures surface as errors on the Completable.
     */
    fun login(audiences: Set<String>, scopes: Set<String>): Completable

    /**
     * Like login, but meant to run without user interaction; audiences and scopes have the same
     * meaning as in requestToken.
     */
    fun loginSilently(audiences: Set<String>, scopes: Set<String>): Completable

    /**
     * Logs out the current user.
     */
    fun handleLogout(localOnly: Boolean = false): Single<String>

    /**
     * Determine the enforcement of @[SecurityLevel]
     *
     * @return [Enforcement]
     */
    fun enforceSecurityLevel(level: SecurityLevel): Enforcement

    /**
     * Exception indicating an authentication error has occurred somewhere
     * in the authentication process.
     *
     */
    open class AuthException(message: String, cause: Throwable? = null) : RuntimeException(message,
        cause)

    /**
     * Exception indicating an unavailable token.
     *
     */
    class UnavailableTokenException(message: String, cause: Throwable?) : AuthException(message,
        cause)
}
