/*
 * For 4xx responses, records the request URL on the decoded NamedApiError, then throws a
 * WebApiException whose cause is the mapper's throwable for that error. Other statuses pass
 * through.
 */
package app.arch.rx

import com.ixtafen.core.error.NamedApiError
import com.ixtafen.core.error.exception.WebApiException
import app.extensions.bodyString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import okhttp3.Response

class WebApiErrorHandler(
    mapper: (NamedApiError) -> Throwable,
) : MappedApiErrorHandler<NamedApiError>(mapper) {

    override fun checkResponse(response: Response, json: Json) {
        when (response.code) {
            in 400..499 -> {
                // Only grab response body if we are going to analyze it - e.g. thrown
                val responseBody = response.bodyString()
                // Exceptions from decoding, a null body or the mapper itself land in the catch;
                // the resulting exception is thrown after the try.
                throw try {
                    json.decodeFromString<NamedApiError>(responseBody!!).also {
                        it.requestUrl = response.request.url.toString()
                    }.run {
                        // For example, errorName "x" at status 404 gives "API Error: error=x
                        // httpStatusCode=404".
                        WebApiException(
                            message = "API Error: error=$errorName httpStatusCode=${response.code}",
                            cause = mapper(this),
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.instance.d(
                        "Unable to extract API error: %s, code=%d, body=%s",
                        e.message,
                        response.code,
                        responseBody,
                    )
                    // Unlike the other handlers, this fallback keeps the parsing exception as its
                    // cause and includes the body and the HTTP message text.
                    WebApiException(
                        message = "Unknown API error ${response.code} - $responseBody message: ${response.message}",
                        cause = e,
                    )
                }
            }
        }
    }
}
