package app.network

import kotlinx.serialization.json.Json
import okhttp3.Response

/**
 * Used for detection of request result-specific errors.
 */
interface ErrorDetector {

  /**
   * Checks the response for result-specific errors.
   *
   * @param response The response of ok-http request.
   *
   * @param json The reference to json provider for types resolution.
   */
  fun checkResponse(response: Response, json: Json)
}
