/*
 * Extension functions on RemoteLogger that each send one ERROR-level remote log entry for an auth
 * failure, tagged with an event id whose first part is "auth" and whose second names the failing
 * step. Variants taking a throwable attach it, and most also put its message in the text. The
 * token-fetch and refresh variants also record the requested scopes and audiences as space-joined
 * strings.
 */
package auth

import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

fun RemoteLogger.logAuthenticationError(t: Throwable, url: String, config: AuthConfig) {
    log {
        eventId("auth", "authenticate", "error")
        message("Error while GetAuthToken: ${t.message}")
        level(RemoteLog.Level.ERROR)
        exception(t)
        extraProperty("scope", config.scopes.joinToString(" "))
        extraProperty("audience", config.audiences.joinToString(" "))
        extraProperty("callback_url", url)
    }
}

fun RemoteLogger.logUserIdExtractionError(throwable: Throwable) {
    log {
        eventId("auth", "extractUserId", "error")
        message("Error while extracting userId from idToken")
        level(RemoteLog.Level.ERROR)
        exception(throwable)
    }
}

fun RemoteLogger.logIdTokenExpiryCheckError(throwable: Throwable) {
    log {
        eventId("auth", "idToken.isExpired", "error")
        message("Error while checking idToken isExpired")
        level(RemoteLog.Level.ERROR)
        exception(throwable)
    }
}

fun RemoteLogger.logRefreshTokenError(
    t: Throwable,
    audiences: Set<String>,
    scopes: Set<String>,
    refreshToken: String,
) {
    log {
        eventId("auth", "refreshToken", "error")
        message("Error while refreshToken: ${t.message}")
        level(RemoteLog.Level.ERROR)
        exception(t)
        extraProperty("scope", scopes.joinToString(" "))
        extraProperty("audience", audiences.joinToString(" "))
        // Only the second dot-separated segment of the token is logged, so "a.b.c" logs "b". A
        // token with no dot logs an empty string.
        extraProperty("refresh_token_signature", refreshToken.split(".").getOrNull(1) ?: "")
    }
}

/**
 * No exception is attached here. The text reads, for example, "statusCode: 401 GET url: … message:
 * …".
 */
fun RemoteLogger.logWebpageError(url: String, statusCode: Int, method: String, message: String) {
    log {
        eventId("auth", "webpage", "error")
        message("statusCode: $statusCode $method url: $url message: $message")
        level(RemoteLog.Level.ERROR)
    }
}
