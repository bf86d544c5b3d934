/*
 * Collects one remote log entry through chained setters and turns it into a RemoteLogEvent.
 * Setters write either plain fields or extraProperties. Inside extraProperties, the nested
 * "request" map is shared by requestInfo, responseHttpCode and requestBody. networkError picks the
 * event id, level and message from the throwable type, then adds the exception and request
 * details. submit hands this object to RemoteLogManager, which calls build later, so every setter
 * must run before submit. The level starts at INFO, and IGNORE suppresses submission.
 */
package dk.meldenia.coopplus.core.logging

import android.annotation.SuppressLint

import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.exception.NetworkException
import dk.meldenia.coopplus.core.logging.data.DeviceInfo
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import dk.meldenia.coopplus.core.logging.data.RemoteLogMetaData
import dk.meldenia.coopplus.core.services.NetworkManager

import environment.BuildEnvironment

import apierror.ApiError
import apierror.ErrorCoded

import okhttp3.Request

import org.threeten.bp.c_2

import retrofit2.HttpException

import strings.toEventCode

import throwables.ThrowableFormatter

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

internal class RemoteLogImpl(
    private val logManager: RemoteLogManager,
    private val networkManager: NetworkManager
) : RemoteLog {

    private var eventGroup: String? = null
    private var eventAction: String? = null
    private var eventCode: String? = null
    private var messageText: String? = null
    private var exceptionText: String? = null
    private var level: RemoteLog.Level = RemoteLog.Level.INFO

    /**
     * Values are stored as given. The "request" key, when present, must hold a MutableMap<String,
     * Any>, because three setters cast it to one; putting another type there through extraProperty
     * makes that cast throw.
     */
    private val extraProperties = mutableMapOf<String, Any>()

    @SuppressLint("DefaultLocale")
    fun build(): RemoteLogEvent {
        // Outside release builds, a missing event id part or message throws IllegalStateException.
        // In release builds the missing values appear as "null" in the message and metadata.
        if (!BuildEnvironment.isRelease()) {
            check(eventGroup != null) { "Logs must have a valid event id group" }
            check(eventAction != null) { "Logs must have a valid event id action" }
            check(eventCode != null) { "Logs must have a valid event id code" }
            check(messageText != null) { "Logs must have a valid message" }
        }
        // Example: group "basket", action "add", code "api.404" and message "Failed" give the
        // message "Basket - add: Failed" and the metadata id "basket.add.api.404".
        return RemoteLogEvent(
            level = level,
            message = "${eventGroup?.capitalize()} - $eventAction: $messageText",
            extraProperties = extraProperties,
            exceptionText = exceptionText,
            metaData = RemoteLogMetaData("$eventGroup.$eventAction.$eventCode"),
            deviceInfo = DeviceInfo(),
            timestamp = c_2.E()
        )
    }

    override fun eventId(group: String, action: String, code: String): RemoteLog {
        // Blank parts are rejected with IllegalArgumentException, but only outside release builds.
        if (!BuildEnvironment.isRelease()) {
            require(!group.isBlank())
            require(!action.isBlank())
            require(!code.isBlank())
        }

        eventGroup = group
        eventAction = action
        eventCode = code
        return this
    }

    override fun requestInfo(method: String, url: String, id: String?): RemoteLog {
        @Suppress("UNCHECKED_CAST")
        with(extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>) {
            put("url", url)
            if (method != "GET") {
                put("method", method)
            }
            id?.let {
                put("id", id)
            }
        }

        return this
    }

    override fun responseHttpCode(httpCode: Int): RemoteLog {
        @Suppress("UNCHECKED_CAST")
        with(extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>) {
            put("response_code", httpCode)
        }

        return this
    }

    override fun error(error: ApiError): RemoteLog {
        extraProperties["error"] = error.toString()
        return this
    }

    override fun extraProperty(key: String, value: Any): RemoteLog {
        extraProperties[key] = value
        return this
    }

    override fun hasExtraProperty(key: String): Boolean {
        return extraProperties.containsKey(key)
    }

    override fun level(level: RemoteLog.Level): RemoteLog {
        this.level = level
        return this
    }

    override fun message(description: String): RemoteLog {
        messageText = description
        return this
    }

    override fun exception(exception: String): RemoteLog {
        exceptionText = exception
        return this
    }

    override fun exception(throwable: Throwable): RemoteLog {
        // An UnknownHostException is stored as its toString alone, without ThrowableFormatter and
        // without an HTTP code.
        if (throwable is UnknownHostException) {
            return exception(throwable.toString())
        }
        // An HttpException also records its status code in the request map before the throwable is
        // formatted.
        if (throwable is HttpException) {
            responseHttpCode(throwable.code())
        }
        exceptionText = ThrowableFormatter.format(throwable)
        return this
    }

    override fun requestBody(body: String): RemoteLog {
        @Suppress("UNCHECKED_CAST")
        with(extraProperties.getOrPut("request") { mutableMapOf<String, Any>() } as MutableMap<String, Any>) {
            put("body", body)
        }

        return this
    }

    override fun networkError(
        throwable: Throwable,
        group: String,
        action: String,
        request: Request
    ): RemoteLog {
        // Each branch sets the event id, level and message. The code part differs: ApiException
        // gives "api.<code>", timeouts give "networkTimeout", NetworkException gives "network",
        // and anything else gives "unknown".
        when (throwable) {
            is ApiException -> {
                val error = throwable.error
                // Debug builds fail fast when an ErrorCoded code is neither a String nor a Number,
                // or contains a space.
                if (BuildEnvironment.isDebug()) {
                    if (error is ErrorCoded) {
                        check(error.code is String || error.code is Number) {
                            "Invalid error code type: $error"
                        }
                        check(!error.code.toString().contains(" ")) {
                            "Invalid error code: $error"
                        }
                    }
                }
                // Example: a 500 response whose error is not ErrorCoded gives code "api.500". An
                // ErrorCoded error uses its own code, passed through toEventCode.
                val errorCode = if (error is ErrorCoded) {
                    error.code.toString().toEventCode()
                } else {
                    throwable.httpStatusCode.toString()
                }
                eventId(group, action, "api.$errorCode")
                    .responseHttpCode(throwable.httpStatusCode)
                    .level(RemoteLog.Level.ERROR)
                    .error(error)
                    .message("Received API error response: ${throwable.errorMessage}")
            }
            is TimeoutException,
            is SocketTimeoutException -> eventId(group, action, "networkTimeout")
                .level(RemoteLog.Level.WARNING)
                .message("Request timeout")
                .networkInfo(networkManager)
            is NetworkException -> eventId(group, action, "network")
                .level(RemoteLog.Level.WARNING)
                .message("Network error")
                .networkInfo(networkManager)
            else -> eventId(group, action, "unknown")
                .level(RemoteLog.Level.ERROR)
                .message("Unknown error: ${throwable.message}")
        }
        // Runs after every branch. It adds the exception text, plus a status code for an
        // HttpException, then the url, the method if not GET, and the Request-Id header value when
        // present.
        exception(throwable)
        requestInfo(
            request.method,
            request.url.toString(),
            request.header("Request-Id")
        )
        return this
    }

    override fun submit() {
        // IGNORE logs never reach the manager, so nothing is saved or dispatched for them.
        if (level != RemoteLog.Level.IGNORE) {
            logManager.submitLogItem(this)
        }
    }

}
