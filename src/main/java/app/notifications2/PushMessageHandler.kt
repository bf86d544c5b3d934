/*
 * Decides what to do with each incoming push message and relays token refresh requests to the
 * registrar. The message map is parsed into NotificationData, then checked in order: logged out,
 * app in foreground, expired. Any of these only logs, and only a message passing all three is
 * shown through NotificationCreator.
 */
package app.notifications2

import app.core2.ForegroundTracker
import app.injection.auth.PushTokenRegistrar
import app.notifications.isExpired
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.notifications.data.NotificationData
import javax.inject.Inject
import timber.log.Timber

class PushMessageHandler @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val appForegroundMonitor: ForegroundTracker,
    private val notificationTokenRegistrationManager: PushTokenRegistrar,
    private val notificationCreator: NotificationCreator
) : PushMessageListener {
    override fun onMessageReceived(data: Map<String, String>) {
        Timber.d("onMessageReceived: data: $data")
        // Parsing happens before any check, so even a dropped message is parsed and logged.
        val notificationData = NotificationData.fromMap(data)

        // The first matching branch wins. An expired message that arrives while logged out is
        // logged as logged out.
        when {
            !authenticationManager.isTokenValid() ->
                Timber.i("Received notification while user is logged out: $notificationData")

            appForegroundMonitor.isInForeground() ->
                Timber.i("Received notification while in foreground: $notificationData")

            notificationData.isExpired() ->
                Timber.i("Received expired notification:$notificationData")

            else -> {
                Timber.i("Received notification while in background: $notificationData")
                notificationCreator.show(notificationData)
            }
        }
    }

    override fun onRefreshToken() {
        Timber.i("Request to refresh token received. Registering...")
        // The refresh only triggers a new registration and does not depend on the login state.
        notificationTokenRegistrationManager.registerPushToken()
    }
}
