/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the injected
 * NotificationMessageHandler. Message data payloads go to handleMessage, and token refreshes call
 * onTokenRefreshed after the base class has handled the new token.
 */
package dk.meldenia.coopplus.services.google

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import injection.ServiceInjector
import javax.inject.Inject
import notifications.NotificationMessageHandler

class GoogleNotificationHandler : FirebaseMessagingService() {

  @Inject
  lateinit var notificationMessageHandler: NotificationMessageHandler

  override fun onCreate() {
    // Injection runs before any callback so the lateinit handler is set; otherwise
    // onMessageReceived or onNewToken would throw UninitializedPropertyAccessException.
    ServiceInjector.inject(this)
    super.onCreate()
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    notificationMessageHandler.handleMessage(remoteMessage.data)
  }

  override fun onNewToken(refreshedToken: String) {
    super.onNewToken(refreshedToken)
    notificationMessageHandler.onTokenRefreshed()
  }
}
