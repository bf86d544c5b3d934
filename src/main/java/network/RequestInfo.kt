package network

import app.data.WebRequestConfig
import okhttp3.Request

/**
 * The url and headers of a request that has been made, so a web view can load the same page
 * with the same (authorization) headers.
 */
fun Request.toRequestInfo(): WebRequestConfig =
    WebRequestConfig(headers = headers.toMap(), url = url.toString())
