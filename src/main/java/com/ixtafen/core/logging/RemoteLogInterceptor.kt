/*
 * OkHttp interceptor that reads the X-ActionName header and the optional X-CustomParams JSON
 * header, strips both before the request goes out, and logs failed calls through a new RemoteLog
 * from RemoteLogger. Failures on cancelled calls are not logged, and every exception is rethrown
 * unchanged to the caller. An optional enhancer runs on each log after networkError and before
 * submit.
 */
package com.ixtafen.core.logging

import app.core2.AppInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class RemoteLogInterceptor(
    private val group: String,
    private val remoteLogger: RemoteLogger,
    private val json: Json,
    private val customLogEnhancer: ((RemoteLog, Throwable, Request, String) -> Unit)? = null
) : Interceptor {

    /**
     * Custom params become extra properties first, so networkError and the enhancer can overwrite
     * keys they set.
     */
    private fun logFailure(
        throwable: Throwable,
        request: Request,
        action: String,
        customParams: Map<String, String>,
        group: String
    ) {
        val log = remoteLogger.create()
        customParams.keys.forEach { key ->
            log.extraProperty(key, customParams[key].orEmpty())
        }
        log.networkError(throwable, group, action, request)
        customLogEnhancer?.invoke(log, throwable, request, action)
        log.submit()
    }

    private fun parseCustomParams(customParams: String): Map<String, String> {
        // Expects a flat JSON object of string values; malformed JSON throws here, before the try
        // block in intercept, so it escapes without a remote log.
        return json.decodeFromString(customParams)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val actionName = request.header("X-ActionName").orEmpty()
        if (actionName.isEmpty()) {
            // A missing action name fails in debuggable or non-staging builds and is only logged otherwise.
            val e = IllegalStateException(
                "A header X-ActionName:  is not set " +
                " for " +
                "${request.method} ${request.url.encodedPath}"
            )
            // Throwing here stops the request before it reaches the network.
            if (AppInfo.isNotStaging || AppInfo.isDebuggable) {
                throw e
            } else {
                AppLogger.logError(e)
            }
        }
        val customParams = request.header("X-CustomParams")
            ?.let { parseCustomParams(it) }
            .orEmpty() // Does not log any custom metadata if the header is absent.

        // Cleans up the injected request headers
        val cleanRequest = if (actionName.isNotEmpty() || customParams.isNotEmpty()) {
            request.newBuilder()
                .removeHeader("X-ActionName")
                .removeHeader("X-CustomParams")
                .build()
        } else {
            request
        }

        return try {
            chain.proceed(cleanRequest)
        } catch (e: Exception) {
            // Failures of cancelled calls are rethrown without being logged.
            if (!chain.call().isCanceled()) {
                logFailure(e, cleanRequest, actionName, customParams, group)
            }
            throw e
        }
    }
}
