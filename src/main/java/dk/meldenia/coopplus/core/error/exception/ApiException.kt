/*
 * Wraps a backend error together with the HTTP response it came from, and prints a compact report
 * naming the error, status code, detail and request.
 */
package dk.meldenia.coopplus.core.error.exception

import java.io.PrintWriter

import errors.ApiError

import okhttp3.Response

/**
 * Base exception for all errors from Backend API.
 */
class ApiException(
    val error: ApiError,
    val errorMessage: String?,
    val causeDetail: Any?,
    val response: Response
) : RuntimeException() {

    val httpStatusCode
        get() = response.code()

    override val message: String
        get() = "API Error: error=$error, message=$errorMessage, httpStatusCode=$httpStatusCode"

    override fun printStackTrace(s: PrintWriter) = synchronized(s) {
        s.println(toString())
        // A null detail adds no line; any other value, Throwable or not, is printed by its
        // toString, without stack frames.
        when (causeDetail) {
            null -> Unit
            is Throwable -> {
                s.println("\tdue to $causeDetail")
            }
            else -> s.println("\tdue to $causeDetail")
        }
        s.println("\tduring ${response.request().method()} ${response.request().url()}")
    }
}
