package com.ixtafen.core.auth

import okhttp3.Interceptor
import okhttp3.Request
import app.network.WebServiceConfig

abstract class BaseAuthorizationInterceptor : Interceptor {
    // Applies authorization for the given web service configuration
    abstract fun applyAuthorization(config: WebServiceConfig)

    // Used to name the reason a token could not be obtained
    class TokenUnavailableException(message: String, cause: Throwable?) :
        AuthenticationManager.AuthException(message, cause)

    fun Request.Builder.setBearerHeader(bearerToken: String) {
        // header() replaces any existing Authorization value instead of adding a second one; the
        // token is sent exactly as given, with no prefix added.
        header("Authorization", bearerToken)
    }
}
