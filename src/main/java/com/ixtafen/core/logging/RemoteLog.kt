package com.ixtafen.core.logging

import app.arch.rx.DisplayableError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request

/**
 * Interface for logging remote items.
 */
interface RemoteLog {

    /**
     * Every level except IGNORE serializes under a capitalized name; IGNORE keeps its constant
     * name.
     */
    @Serializable
    enum class Level {
        /**
         * Does not log the error
         */
        IGNORE,

        /**
         * Verbose trace information that might be helpful when troubleshooting issues.
         */
        @SerialName("Debug")
        DEBUG,

        /**
         * Typically indicates that something has happened such as an entity being deleted.
         */
        @SerialName("Info")
        INFO,

        /**
         * Indicates a slightly less abnormal situation that may require investigation such as being
         * unable to parse a received entity.
         */
        @SerialName("Warning")
        WARNING,

        /**
         * Indicates that something unexpected has happened resulting in an exception such as a
         * remote service failure.
         */
        @SerialName("Error")
        ERROR,

        /**
         * Indicates a state in which the ability to recover, or even continue running, is at
         * serious risk such as an Out Of Memory exception.
         */
        @SerialName("Critical")
        CRITICAL
    }

    /**
     * The three parts are joined with dots into the event metadata, e.g. "cart.load.network".
     */
    fun eventId(group: String, action: String, code: String): RemoteLog

    /**
     * Method, url and optional id are grouped under a shared "request" entry.
     */
    fun requestInfo( method: String,  url: String,  id: String? = null): RemoteLog

    fun requestBody(body: String): RemoteLog

    fun responseHttpCode(code: Int): RemoteLog

    fun exception(exception: String): RemoteLog

    fun exception(throwable: Throwable): RemoteLog

    fun level(level: Level): RemoteLog

    fun message(description: String): RemoteLog

    fun extraProperty(key: String, value: Any): RemoteLog

    fun hasExtraProperty(key: String): Boolean

    fun error(error: DisplayableError): RemoteLog

    /**
     * Fills event id, level, message, exception and request details in one call.
     */
    fun networkError(throwable: Throwable, group: String, action: String, request: Request): RemoteLog

    /**
     * Implementations may drop logs whose level is IGNORE.
     */
    fun submit()
}
