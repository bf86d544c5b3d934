/*
 * Turns HTTP error responses into exceptions and logs every failure of an OkHttp call. intercept
 * hands the request to validateResponse, which proceeds down the chain, skips redirects, runs the
 * error detector on every other response and throws ApiException for any unsuccessful code. Any
 * throwable raised there goes to logFailure and is then rethrown, unless logFailure throws its own
 * exception first.
 */
package app.network2

import app.arch.rx.GenericApiError
import app.arch.rx.ServiceUnavailableError
import app.extensions.bodyString
import logging.AppLogger
import app.network.ErrorDetector
import kotlinx.serialization.json.Json
import com.ixtafen.core.error.exception.ApiException
import com.ixtafen.core.error.exception.WebApiException
import com.ixtafen.core.exception.AppException
import com.ixtafen.core.exception.NetworkException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class ApiErrorInterceptor(
    private val errorDetector: ErrorDetector,
    private val json: Json
) : Interceptor {

    @Throws(IOException::class)
    protected fun validateResponse(chain: Interceptor.Chain, request: Request): Response {
        val response = chain.proceed(request)
        // Redirects are passed through without error checks
        if (!response.isRedirect) {
            errorDetector.checkResponse(response, json)
            if (!response.isSuccessful) {
                // A 503 maps to ServiceUnavailableError; any other failing code, such as 404,
                // becomes GenericApiError("HTTP 404").
                val resourceError = when (response.code) {
                    503 -> ServiceUnavailableError
                    else -> GenericApiError("HTTP ${response.code}")
                }
                // The exception keeps the body text and the response itself alongside the mapped
                // error.
                throw ApiException(resourceError, response.bodyString(), null, response)
            }
        }
        return response
    }

    @Throws(NetworkException::class)
    open fun logFailure(t: Throwable, request: Request) {
        when (t) {
            is AppException -> AppLogger.w(t, "Received error response: %s", t.errorName)
            is ApiException -> AppLogger.w(t, "API Exception: %s", t.error)
            is WebApiException -> AppLogger.w(t, "Web API Exception")
            is IOException -> {
                // An IO failure is rewrapped: a NetworkException holding the method, URL and cause
                // message replaces the original, so the rethrow in intercept is not reached.
                val message = "Network failure during ${request.method} ${request.url}: ${t.message}"
                AppLogger.e(message)
                throw NetworkException(message)
            }
            else -> AppLogger.e(
                "Unknown failure on %s %s: %s",
                request.method,
                request.url,
                t
            )
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return validateResponse(chain, request)
        } catch (t: Throwable) {
            logFailure(t, request)
            throw t
        }
    }
}
