package com.ixtafen.core.error.exception

import app.arch.rx.DisplayableError
import okhttp3.Response
import java.io.PrintWriter

/**
 * Base exception for all error responses of the backend API. [cause] is the decoded error body
 * (or a throwable); a throwable also becomes the exception's cause.
 */
class ApiException(
    val error: DisplayableError,
    message: String?,
    cause: Any?,
    val errorResponse: Response
) : RuntimeException(message, cause as? Throwable) {

    val causeDetail: Any? = cause

    /** HTTP status code of the error response. */
    val httpCode: Int
        get() = errorResponse.code

    val statusCode: Int
        get() = httpCode

    val code: Int
        get() = httpCode

    override val message: String
        get() = "API Error: error=$error, message=${super.message}, httpStatusCode=$httpCode"

    /**
     * Prints a short summary instead of the full stack trace, ending with the request that
     * produced the response.
     */
    override fun printStackTrace(s: PrintWriter) = synchronized(s) {
        s.println(toString())
        if (causeDetail != null) {
            s.println("\tdue to $causeDetail")
        }
        s.println("\tduring ${errorResponse.request.method} ${errorResponse.request.url}")
    }
}
