/*
 * Feeds broadcasts to NotificationDismissedReceiver by hand and collects the Timber messages that
 * start with "Tracking event" to see what it tracked. It first polls for up to 15 seconds until
 * PushDependencies.instance() is set, idling the main looper between tries. The receiver is only
 * used after that.
 */
package com.ixtafen.core.notifications

import android.content.Intent
import android.os.Looper
import app.push.PushDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.SignedInProfiApp
import timber.log.Timber

/**
 * A dismissed push notification's broadcast, received in the signed-in app: the receiver logs the
 * push event with the message's tracking data through the signed-in graph's tracking manager
 * (PushDependencies); a broadcast without the tracking extras logs nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class NotificationDismissedReceiverTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp
    private val tracked = mutableListOf<String>()

    @Test
    fun dismissedNotificationWithTrackingDataIsLoggedAsPushEvent() {
        val until = System.currentTimeMillis() + 15_000
        // Each pass runs pending main-looper work and sleeps 20 ms. If the deadline passes with no
        // instance, the loop just ends and the test goes on.
        while (PushDependencies.instance() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The tree is planted after the wait, so messages logged during app start are not
        // collected.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("Tracking event")) tracked += message
            }
        })
        val receiver = NotificationDismissedReceiver()

        // Both extras are needed: a broadcast with only _dId, or with no extras, must leave
        // tracked empty.
        receiver.onReceive(app, Intent().putExtra("_dId", "delivery-7"))
        receiver.onReceive(app, Intent())
        assertTrue(tracked.isEmpty())

        // With _dId and _mId present, the single message carries them as deliveryId and
        // broadlogId, together with the push_notification_clicked name and action=1.
        receiver.onReceive(app, Intent().putExtra("_dId", "delivery-7").putExtra("_mId", "message-3"))
        val event = tracked.single()
        assertTrue(event, event.contains("push_notification_clicked"))
        assertTrue(event, event.contains("deliveryId=delivery-7") && event.contains("broadlogId=message-3"))
        assertEquals(true, event.contains("action=1"))
    }
}
