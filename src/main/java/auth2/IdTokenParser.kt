/*
 * Reads claims from an ID token by decoding its payload to JSON on every call, and the JSONObject
 * getters throw when a claim is missing.
 */
package auth2

import app.network.JwtPayloadDecoder
import logging.AppLogger
import org.json.JSONObject

object IdTokenParser {
    fun getExpiry(idToken: String): Long {
        return getPayloadJson(idToken).getLong("exp")
    }

    fun getUserId(idToken: String): String {
        return getPayloadJson(idToken).getString("userId")
    }

    fun isExpired(idToken: String): Boolean {
        val exp = getExpiry(idToken)
        val nowSec = System.currentTimeMillis() / 1000
        val validFor = exp - nowSec
        // Only negative remaining time counts: exp 1000 at now 1000 gives validFor 0, so the token
        // is still valid.
        val isExpired = validFor < 0
        AppLogger.debug("isExpired: exp: $exp nowSec: $nowSec validFor: $validFor isExpired: $isExpired")
        return isExpired
    }

    private fun getPayloadJson(idToken: String): JSONObject {
        val parts = JwtPayloadDecoder.decodePayload(idToken)
        return JSONObject(parts)
    }
}
