/*
 * OkHttp interceptor that reads an action name and optional JSON custom parameters from two marker
 * headers, strips those headers and forwards the request. When the downstream chain throws and the
 * call was not canceled, it builds a remote log from the exception, the parameters and the
 * request. It lets the optional enhancer adjust that log, submits it, and then rethrows the
 * original exception.
 */
package dk.meldenia.coopplus.core.logging

import com.google.gson.Gson

import d8.a_2

import environment.BuildEnvironment

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class RemoteLogInterceptor(
    private val group: String,
    private val remoteLogger: RemoteLogger,
    private val gson: Gson,
    private val enhancer: ((RemoteLog, Throwable, Request, String) -> Unit)? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val action: String = request.header("X-ActionName") ?: ""

        // A missing action header throws in test and debug builds. In other builds the error goes
        // to wn.a_2.o and the request continues with an empty action.
        if (action.isEmpty()) {
            val e = IllegalStateException("A header X-ActionName:  is not set  for ${request.method} ${request.url.encodedPath}")
            if (BuildEnvironment.isTest() || BuildEnvironment.isDebug()) {
                throw e
            } else {
                wn.a_2.o(e)
            }
        }

        val customParams = request.header("X-CustomParams")

        val additionalParams = if (customParams != null) {
            // A JSON null result from parsing becomes an empty map.
            parseCustomParams(customParams) ?: emptyMap()
        } else {
            emptyMap()
        }

        // When both the action and the parameters are empty, the original request is sent
        // unchanged.
        val requestWithoutHeaders =
            if (action.isNotEmpty() || additionalParams.isNotEmpty()) {
                request.newBuilder()
                    .removeHeader("X-ActionName")
                    .removeHeader("X-CustomParams")
                    .build()
            } else {
                request
            }

        try {
            return chain.proceed(requestWithoutHeaders)
        } catch (e: Exception) {
            // Only exceptions thrown by proceed are logged; a returned response is not logged,
            // whatever its status code.
            if (!chain.call().isCanceled()) {
                logNetworkError(e, requestWithoutHeaders, action, additionalParams, group)
            }
            throw e
        }
    }

    private fun parseCustomParams(json: String): Map<String, String>? {
        val mapType = a_2.c(Map::class.java, String::class.java, String::class.java).f()
        return gson.fromJson(json, mapType)
    }

    private fun logNetworkError(
        e: Throwable,
        request: Request,
        action: String,
        map: Map<String, String>,
        group: String
    ) {
        // Order matters here: custom params go in first, then networkError, then the enhancer, so
        // the enhancer can overwrite anything networkError set.
        remoteLogger.create().apply {
            map.keys.forEach {
                extraProperty(it, map[it] ?: "")
            }

            networkError(e, group, action, request)

            enhancer?.invoke(this, e, request, action)

            submit()
        }
    }
}
