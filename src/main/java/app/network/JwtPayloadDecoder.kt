/*
 * Takes the payload section of a JWT, the text between the first and second dots, and decodes it
 * from URL-safe Base64.
 */
package app.network

import android.util.Base64
import java.io.UnsupportedEncodingException

object JwtPayloadDecoder {

  @Throws(Exception::class)
  fun decodePayload(token: String): String {
    val parts = token.split(".")

    return decodeBase64Url(parts[1])
  }

  @Throws(UnsupportedEncodingException::class)
  private fun decodeBase64Url(strEncoded: String): String {
    val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)

    return String(decodedBytes)
  }
}
