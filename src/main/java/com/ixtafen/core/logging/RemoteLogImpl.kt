/*
 * Collects one remote log event through chainable setters: submit hands the builder itself to
 * RemoteLogManager unless the level is IGNORE, and build turns the fields into a RemoteLogEvent
 * with device info, a dotted event id and the current time. networkError classifies a failed
 * request, then records the exception and request details. Instances hold unsynchronized mutable
 * state, so each event needs its own.
 */
package com.ixtafen.core.logging

import android.annotation.SuppressLint
import com.ixtafen.core.error.exception.ApiException
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.logging.RemoteLog.Level.ERROR
import com.ixtafen.core.logging.RemoteLog.Level.IGNORE
import com.ixtafen.core.logging.RemoteLog.Level.WARNING
import com.ixtafen.core.logging.data.DeviceInfo
import com.ixtafen.core.logging.data.RemoteLogEvent
import com.ixtafen.core.logging.data.RemoteLogMetaData
import com.ixtafen.core.services.NetworkManager
import app.core2.AppInfo
import app.arch.rx.CodedError
import app.arch.rx.DisplayableError
import app.extensions.capitalize
import app.extensions.toCamelCase
import okhttp3.Request
import org.threeten.bp.Instant
import retrofit2.HttpException
import app.stacktrace.StackTracePrinter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Builder offering a variety of logging capabilities, including various
 * levels and properties that help to better contextualize the error.
 */
class RemoteLogImpl(
    private val remoteLogManager: RemoteLogManager,
    private val networkManager: NetworkManager
) : RemoteLog {

    /**
     * Event id parts; build joins them as group.action.code, so auth, login and network give
     * auth.login.network.
     */
    private var group: String? = null
    private var action: String? = null
    private var code: String? = null
    private var message: String? = null
    private var exceptionMessage: String? = null
    /**
     * Starts at INFO, so a log that never calls level is still submitted.
     */
    private var level: RemoteLog.Level = RemoteLog.Level.INFO
    /**
     * Becomes the event properties; the "request" key holds a nested map shared by requestInfo,
     * requestBody and responseHttpCode.
     */
    private val extraProperties: MutableMap<String, Any> = mutableMapOf()

    /**
     * Outside staging releases, a null event id part or message throws IllegalStateException;
     * staging builds let them through, and they print as "null" in the message and metadata.
     */
    @SuppressLint("DefaultLocale")
    fun build(): RemoteLogEvent {

        // Mandatory checks
        if (!AppInfo.isStagingRelease) {
            check(group != null) { "Logs must have a valid event id group".toString() }
            check(action != null) { "Logs must have a valid event id action".toString() }
            check(code != null) { "Logs must have a valid event id code".toString() }
            check(message != null) { "Logs must have a valid message".toString() }
        }

        // Each call stamps its own time and a new DeviceInfo.
        return RemoteLogEvent(
            level = level,
            message = "${group?.capitalize()} - $action: $message",
            properties = extraProperties,
            exception = exceptionMessage,
            deviceInfo = DeviceInfo(),
            metadata = RemoteLogMetaData("$group.$action.$code"),
            timestamp = Instant.now()
        )
    }

    override fun eventId(group: String, action: String, code: String): RemoteLog {

        // Outside staging releases, blank parts throw IllegalArgumentException.
        if (!AppInfo.isStagingRelease) {
            require(group.isNotBlank())
            require(action.isNotBlank())
            require(code.isNotBlank())
        }

        return apply {
            this.group = group
            this.action = action
            this.code = code
        }
    }

    override fun exception(throwable: Throwable): RemoteLog {
        // UnknownHostException keeps only its toString text; other throwables get a trace from
        // StackTracePrinter.
        when (throwable) {
            is UnknownHostException -> {
                exceptionMessage = throwable.toString()
            }

            is HttpException -> {
                // HTTP errors also store their status as the response code.
                responseHttpCode(throwable.code()).also {
                    exceptionMessage = StackTracePrinter.format(throwable)
                }
            }

            else -> {
                exceptionMessage = StackTracePrinter.format(throwable)
            }
        }

        return this
    }

    override fun networkError(
        throwable: Throwable,
        group: String,
        action: String,
        request: Request
    ): RemoteLog {
        // API errors get the code "api." plus the camel-cased error code for a CodedError, and
        // otherwise the HTTP status, so status 404 gives api.404.
        if (throwable is ApiException) {
            val e: ApiException = throwable
            val displayable = e.error
            // Debuggable builds insist on a String or Number code without spaces, which keeps the
            // event id a single dotted token.
            if (AppInfo.isDebuggable && displayable is CodedError) {
                val code = displayable.code
                check(code is String || code is Number) { "Invalid error code type: $displayable" }
                check(!code.toString().contains(' ')) { "Invalid error code: $displayable" }
            }
            eventId(
                group,
                action,
                "api." + if (displayable is CodedError) displayable.code.toString().toCamelCase() else e.httpCode
            ).responseHttpCode(e.httpCode)
                .level(ERROR)
                .error(displayable)
                .message("Received API error response: ${e.errorResponse}")
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            // Timeouts and NetworkException are warnings with networkInfo details; anything else
            // is an error.
            eventId(group, action, "networkTimeout").level(WARNING)
                .message("Request timeout")
                .networkInfo( this.networkManager)
        } else if (throwable is NetworkException) {
            eventId(group, action, "network").level(WARNING)
                .message("Network error")
                .networkInfo( this.networkManager)
        } else {
            eventId(group, action, "unknown").level(ERROR)
                .message("Unknown error: ${throwable.message}")
        }
        // Runs for every branch; the request id comes from the Request-Id header and is left out
        // when that header is absent.
        exception(throwable)
        requestInfo( request.method, request.url.toString(), request.header("Request-Id"))
        return this
    }

    /**
     * A non-map value stored under "request" through extraProperty makes this cast throw
     * ClassCastException.
     */
    override fun requestBody(body: String): RemoteLog {
        (extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>)["body"] = body
        return this
    }

    override fun requestInfo(method: String, url: String, id: String?): RemoteLog {
        (extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>).apply {
            this["url"] = url
            // The method is omitted for GET, so a missing method entry means GET.
            if (method != "GET") {
                this["method"] = method
            }
            id?.let { this["id"] = it }
        }
        return this
    }

    override fun responseHttpCode(code: Int): RemoteLog {
        (extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>)["response_code"] = code
        return this
    }

    /**
     * The manager receives this builder, not a built event.
     */
    override fun submit() {
        if (level != IGNORE) {
            remoteLogManager.submitLogItem(this)
        }
    }

    override fun exception(exception: String): RemoteLog {
        exceptionMessage = exception
        return this
    }

    /**
     * Replaces any earlier error; only its toString is kept.
     */
    override fun error(error: DisplayableError): RemoteLog {
        extraProperties.apply {
            this["error"] = error.toString()
        }
        return this
    }

    /**
     * Overwrites existing keys; writing "request" replaces the map that the request helpers share.
     */
    override fun extraProperty(key: String, value: Any): RemoteLog {
        extraProperties[key] = value
        return this
    }

    override fun hasExtraProperty(key: String) = extraProperties.containsKey(key)

    override fun level(level: RemoteLog.Level): RemoteLog {
        this.level = level
        return this
    }

    override fun message(description: String): RemoteLog {
        this.message = description
        return this
    }
}
