package com.ixtafen.core.exception

/**
 * A general network error has occurred.
 */
class NetworkException(message: String? = null) : AppException(message)
