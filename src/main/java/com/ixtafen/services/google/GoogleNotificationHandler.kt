/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the injected PushMessageListener.
 * A new token only signals a refresh, because the token string is not passed on. A message passes
 * on just its data map.
 */
package com.ixtafen.services.google

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.notifications2.PushMessageListener
import dagger.android.AndroidInjection
import javax.inject.Inject

class GoogleNotificationHandler : FirebaseMessagingService() {

    @Inject
    lateinit var notificationMessageHandler: PushMessageListener

    override fun onCreate() {
        // Injection runs before super.onCreate(), so the listener field is set before any callback
        // can read it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        notificationMessageHandler.onRefreshToken()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        notificationMessageHandler.onMessageReceived(remoteMessage.data)
    }
}
