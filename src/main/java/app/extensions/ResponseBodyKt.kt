/*
 * Reads the response body as text through a peek, leaving the body unconsumed.
 */
package app.extensions

import okhttp3.Response

fun Response.bodyString(): String = peekBody(Long.MAX_VALUE).string()
