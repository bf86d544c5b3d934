/*
 * Turns a dismissed notification's intent extras into a string map and sends it to the tracker as
 * a notification-dismissed event.
 */
package dk.meldenia.coopplus.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tracking.BundleUtils
import tracking.Events
import tracking.Sdk

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without extras is ignored, so nothing is tracked.
        val extras = intent.extras ?: return
        // A null map skips tracking, but a missing Sdk instance throws here.
        BundleUtils.toStringMap(extras, "1")?.also { map -> Sdk.instance!!.tracker.track(Events.notificationDismissed(), map) }
    }
}
