/*
 * Builds tracking page descriptors for auth screens and actions. Each call returns a new
 * TrackingPage whose id and title are the same string.
 */
package auth

import app.menu.model.TrackingPage

object AuthEvents {

    fun authScannerEvent(): TrackingPage {
        return TrackingPage(
            id = "auth_scanner",
            title = "auth_scanner",
        )
    }

    fun authRequestNewTokenEvent(): TrackingPage {
        return TrackingPage(
            id = "auth_request_new_token",
            title = "auth_request_new_token",
        )
    }

    fun authUserLoginEvent(): TrackingPage {
        return TrackingPage(
            id = "auth_user_login",
            title = "auth_user_login",
        )
    }
}
