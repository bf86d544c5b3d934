/*
 * Turns any 4xx HTTP response into a thrown AppException: the body is decoded as a NamedApiError,
 * tagged with the request URL and passed to the injected mapper. UnknownApiErrorException is the
 * fallback when the mapper returns null or decoding fails. Other status codes return normally.
 */
package app.api.error

import app.extensions.bodyString
import logging.AppLogger
import app.network.ErrorDetector
import com.ixtafen.core.error.NamedApiError
import com.ixtafen.core.exception.AppException
import com.ixtafen.core.exception.UnknownApiErrorException
import kotlinx.serialization.json.Json
import okhttp3.Response

internal class ApiErrorResponseHandler(private val mapper: (NamedApiError) -> AppException?) :
    ErrorDetector {

    override fun checkResponse(response: Response, json: Json) {
        val responseCode = response.code
        // The range 400 to 499 is inclusive, so 3xx and 5xx responses pass through untouched.
        if (responseCode in 400..499) {
            // Extract the error info from the response
            val bodyString = response.bodyString()
            val result = try {
                val apiError = json.decodeFromString<NamedApiError>(bodyString!!)
                apiError.requestUrl = response.request.url.toString()
                mapper(apiError)
                    ?: UnknownApiErrorException(apiError, response)
            } catch (e: Exception) {
                AppLogger.d(
                    "Unable to extract API error: %s, code=%d, body=%s",
                    e.message,
                    response.code,
                    bodyString
                )
                // A null body fails the !! above and lands here, reported as "<null>".
                UnknownApiErrorException(bodyString ?: "<null>", response)
            }

            throw result
        }
    }
}
