package com.ixtafen.core.auth

import io.reactivex.Observable
import java.io.IOException
import network2.AuthSession

/**
 * Interface to authentication manager
 * for retrieving access tokens.
 */
interface AuthenticationManager {
    // Returns true if there's a valid token for requesting
    fun isAuthenticated(): Boolean
    // Returns true if the access token is valid
    fun isTokenValid(): Boolean
    // Logs out: clears the saved tokens (the logout actions call it and hand the result on).
    suspend fun getCachedAccessToken(): String?
    // Returns observable flag of the auth status
    fun observeAuthenticated(): Observable<Boolean>
    // Request new access token
    suspend fun requestNewToken(audiences: Set<String>, scopes: Set<String>)
    // Request new access token prompting the user if necessary
    suspend fun requestNewTokenWithUi(audiences: Set<String>, scopes: Set<String>)

    // Returns the bearer token ("Bearer …") of the given audience and scopes
    suspend fun fetchAccessToken(audiences: Set<String>, scopes: Set<String>): String

    /**
     * Both subclass AuthException, so callers can catch IOException or AuthException to handle
     * every auth failure.
     */
    class TokenNotFoundException(message: String) : AuthException(message)
    class AuthCanceledByUserException : AuthException("RequestNewToken with UI was cancelled by user")

    /**
     * Class to represent any kind of exception
     */
    open class AuthException(message: String, cause: Throwable? = null) : IOException(message, cause)

    /**
     * Each SecurityLevel selects its own session.
     */
    fun getSession(securityLevel: SecurityLevel): AuthSession?
}
