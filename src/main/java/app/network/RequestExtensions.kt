/*
 * Turns an OkHttp request into a WebRequestConfig holding its headers and full url.
 */
package app.network

import app.data.WebRequestConfig
import okhttp3.Request

fun Request.buildWebRequestInfo(): WebRequestConfig {

  val headers = headers.names().associateWith { headers[it] ?: "" }

  return WebRequestConfig(headers, url.toString())
}
