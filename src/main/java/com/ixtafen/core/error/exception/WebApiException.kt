package com.ixtafen.core.error.exception

/**
 * An error response of a web API, mapped to [cause]: the domain exception for a known error name,
 * or the failure to read the body.
 */
class WebApiException(
    message: String,
    override val cause: Throwable,
) : RuntimeException(message, cause)
