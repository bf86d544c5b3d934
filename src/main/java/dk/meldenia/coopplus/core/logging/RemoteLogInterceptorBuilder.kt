/*
 * Creates RemoteLogInterceptor instances for a named group and passes along an optional enhancer.
 */
package dk.meldenia.coopplus.core.logging

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Request

@Suppress("UNCHECKED_CAST")
class RemoteLogInterceptorBuilder(
    private val remoteLogger: RemoteLogger,
    private val gson: Gson
) {

    private var enhancer: ((RemoteLog, Throwable, Request, String) -> Unit)? = null

    /**
     * Captures the current enhancer at build time; setting another one later leaves interceptors
     * already built unchanged.
     */
    fun buildFor(group: String): Interceptor =
        RemoteLogInterceptor(group, remoteLogger, gson, enhancer)

    fun withCustomLogEnhancement(enhancer: (RemoteLog, Throwable, Request, String) -> Unit): RemoteLogInterceptorBuilder {
        this.enhancer = enhancer
        return this
    }
}
