package auth

import app.menu.model.TrackingPage

/**
 * Each event uses the same string for eventName and screenName; every call builds a new instance.
 */
object AuthEvents {

    fun authScannerEvent(): TrackingPage {
        return TrackingPage(
            eventName = "auth_scanner",
            screenName = "auth_scanner",
        )
    }

    fun authRequestNewTokenEvent(): TrackingPage {
        return TrackingPage(
            eventName = "auth_request_new_token",
            screenName = "auth_request_new_token",
        )
    }

    fun authUserLoginEvent(): TrackingPage {
        return TrackingPage(
            eventName = "auth_user_login",
            screenName = "auth_user_login",
        )
    }
}
