/*
 * For 4xx codes, throws an ApiException built from the body decoded as a NamedApiError, tagged
 * with the request URL and converted for display by the injected factory, NamedErrorFactory by
 * default. Other statuses pass through untouched.
 */
package app.arch.rx

import com.ixtafen.core.error.NamedApiError
import com.ixtafen.core.error.exception.ApiException
import app.extensions.bodyString
import app.network.ErrorDetector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import okhttp3.Response

class NamedApiErrorHandler(
    private val errorFactory: DisplayableError.ErrorFactory<in NamedApiError> = NamedErrorFactory,
) : ErrorDetector {

    override fun checkResponse(response: Response, json: Json) {
        when (response.code) {
            in 400..499 -> {
                // Only grab response body if we are going to analyze it e.g. thrown
                val responseBody = response.bodyString()
                // Only failures inside the try, such as a null body, bad JSON or a throwing
                // factory, reach the catch; the built exception is thrown after it.
                throw try {
                    json.decodeFromString<NamedApiError>(responseBody!!).also {
                        it.requestUrl = response.request.url.toString()
                    }.run {
                        // For example, errorName "auth" and errorDescription "expired" give the
                        // message "auth - expired".
                        ApiException(
                            error = errorFactory.create(this),
                            message = "$errorName - $errorDescription",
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
