/*
 * Turns 4xx HTTP responses into a thrown ApiException by decoding the body as an ApiErrorResponse
 * that wraps a CodedApiError; any other status returns without effect. If decoding or building the
 * exception fails, an ApiException holding a GenericApiError labelled with the HTTP status is
 * thrown instead.
 */
package app.arch.rx

import com.ixtafen.core.error.CodedApiError
import com.ixtafen.core.error.exception.ApiException
import app.extensions.bodyString
import app.network.ErrorDetector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import okhttp3.Response

internal class CodedApiErrorHandler(
    private val errorFactory: DisplayableError.ErrorFactory<CodedApiError>,
) : ErrorDetector {

    override fun checkResponse(response: Response, json: Json) {
        when (response.code) {
            in 400..499 -> {
                // Only grab response body if we are going to analyze it e.g. thrown
                val responseBody = response.bodyString()
                // The try is an expression that yields the exception to throw. Because throw sits
                // outside it, only failures while decoding or constructing reach the catch,
                // including a null body via !!.
                throw try {
                    json.decodeFromString<ApiErrorResponse<CodedApiError>>(responseBody!!).error.also {
                        it.logMissingFields(response.request.url.toString())
                    }.run {
                        ApiException(
                            error = errorFactory.create(this),
                            message = "$resolvedCode ${getMessage()}",
                            cause = this,
                            errorResponse = response,
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.instance.d(
                        "Unable to extract API error: %s, code=%d, body=%s",
                        e.message,
                        response.code,
                        responseBody,
                    )
                    // The fallback keeps the raw body as its message; for example, status 404
                    // gives the error info "HTTP 404".
                    ApiException(
                        error = GenericApiError("HTTP ${response.code}"),
                        message = responseBody,
                        cause = null,
                        errorResponse = response,
                    )
                }
            }
        }
    }
}
