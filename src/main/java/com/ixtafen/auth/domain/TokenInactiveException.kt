/*
 * AppException subclass carrying no data; its type is the whole signal.
 */
package com.ixtafen.auth.domain

import com.ixtafen.core.exception.AppException

class TokenInactiveException : AppException()
