/*
 * AppException that carries error, description and hint strings, which are exposed only through
 * the composed message.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class AuthApiException(
        private val error: String,
        private val description: String,
        private val hint: String
) : AppException() {

    /**
     * Rebuilt on each access, with all three values quoted.
     */
    override val message: String
        get() = "AuthApiException error: '$error' description: '$description' hint: '$hint'"
}
