/*
 * Error for unrecognised API responses, taking the request method, URL and status code from an
 * OkHttp response when it is constructed.
 */
package com.ixtafen.core.exception

import okhttp3.Response
import java.io.PrintWriter

/**
 * An unknown error came from the API.
 */
class UnknownApiErrorException(private val errorObject: Any, response: Response) : AppException() {

    private val method = response.request.method
    private val url = response.request.url.toString()
    private val statusCode = response.code

    /**
     * Prints the error object and the request instead of stack frames.
     */
    override fun printStackTrace(s: PrintWriter) {
        synchronized(s) {
            s.println(this)
            s.println("\tdue to $errorObject")
            s.println("\tduring $method $url")
        }
    }

    override val message: String
        get() = "API $statusCode Error: $errorObject"
}
