package app.notifications2

import app.core2.ForegroundTracker
import app.injection.auth.PushTokenRegistrar
import app.notifications.isExpired
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.notifications.data.NotificationData
import hz.a_2

class PushMessageHandler(
    private val authenticationManager: AuthenticationManager,
    private val appForegroundMonitor: ForegroundTracker,
    private val notificationTokenRegistrationManager: PushTokenRegistrar,
    private val notificationCreator: NotificationCreator
) : PushMessageListener {
    /**
     * Shows a notification only when the user is logged in, the app is in the background and the
     * data has not expired; every other case is only logged.
     */
    override fun onMessageReceived(data: Map<String, String>) {
        a_2.a("onMessageReceived: data: $data")
        val notificationData = NotificationData.fromMap(data)

        // Checks run in order, so the first matching condition decides which log line is written.
        when {
            !authenticationManager.isTokenValid() ->
                a_2.k("Received notification while user is logged out: $notificationData")

            appForegroundMonitor.isInForeground() ->
                a_2.k("Received notification while in foreground: $notificationData")

            notificationData.isExpired() ->
                a_2.k("Received expired notification:$notificationData")

            else -> {
                a_2.k("Received notification while in background: $notificationData")
                notificationCreator.show(notificationData)
            }
        }
    }

    /**
     * Registers the push token again each time a refresh is requested.
     */
    override fun onRefreshToken() {
        a_2.k("Request to refresh token received. Registering...")
        notificationTokenRegistrationManager.registerPushToken()
    }
}
