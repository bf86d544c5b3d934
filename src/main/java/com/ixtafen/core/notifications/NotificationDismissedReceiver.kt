/*
 * Handles a broadcast by turning the intent extras into tracking parameters and logging the push
 * clicked event with them. Intents without extras, or extras that yield no parameters, are
 * ignored.
 */
package com.ixtafen.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.PushDependencies
import app.push.PushEvents
import app.push.toTrackingParams

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        extras.toTrackingParams("1")?.let { notificationParams ->
            PushDependencies.instance()!!.logger.trackEvent(PushEvents.clicked, notificationParams)
        }
    }
}
