/*
 * Fluent builder contract for one remote log entry. Each setter returns the builder so calls can
 * be chained, and submit ends the chain. networkError fills in the event id, level, message,
 * exception and request details from a failed call in one step.
 */
package dk.meldenia.coopplus.core.logging

import com.google.gson.annotations.SerializedName

import apierror.ApiError

import okhttp3.Request

interface RemoteLog {

    fun eventId(group: String, action: String, code: String): RemoteLog

    fun requestInfo(method: String, url: String, id: String? = null): RemoteLog

    fun responseHttpCode(httpCode: Int): RemoteLog

    fun error(error: ApiError): RemoteLog

    fun extraProperty(key: String, value: Any): RemoteLog

    fun hasExtraProperty(key: String): Boolean

    fun level(level: Level): RemoteLog

    fun message(description: String): RemoteLog

    fun exception(exception: String): RemoteLog

    fun exception(throwable: Throwable): RemoteLog

    fun requestBody(body: String): RemoteLog

    fun networkError(
        throwable: Throwable,
        group: String,
        action: String,
        request: Request
    ): RemoteLog

    fun submit()

    /**
     * Every level except IGNORE has a Gson serialized name. RemoteLogImpl.submit drops IGNORE
     * logs, so they are never stored.
     */
    enum class Level {
        IGNORE,
        @SerializedName("Debug")
        DEBUG,
        @SerializedName("Info")
        INFO,
        @SerializedName("Warning")
        WARNING,
        @SerializedName("Error")
        ERROR,
        @SerializedName("Critical")
        CRITICAL
    }
}
