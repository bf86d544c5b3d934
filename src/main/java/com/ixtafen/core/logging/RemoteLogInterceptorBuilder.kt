/*
 * Injectable factory for a RemoteLogInterceptor per log group; an enhancer set with
 * withCustomLogEnhancement applies to every interceptor built afterwards, not to earlier ones.
 */
package com.ixtafen.core.logging

import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Request

class RemoteLogInterceptorBuilder @Inject constructor(private val remoteLogger: RemoteLogger, private val json: Json) {

    private var customLogEnhancer: ((RemoteLog, Throwable, Request, String) -> Unit)? = null

    fun buildFor(group: String): Interceptor {
        return RemoteLogInterceptor(group, remoteLogger, json, customLogEnhancer)
    }

    fun withCustomLogEnhancement(
        enhancer: (RemoteLog, Throwable, Request, String) -> Unit
    ): RemoteLogInterceptorBuilder {
        // Replaces any earlier enhancer; only one is kept.
        this.customLogEnhancer = enhancer
        return this
    }
}
