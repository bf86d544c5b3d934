/*
 * Drives the app's messaging service directly with hand-built RemoteMessages and checks what
 * Robolectric's NotificationManager shadow recorded. Each test first waits until the signed-in
 * app's AuthenticationManager reports a valid token, then builds the service with Robolectric,
 * calls onMessageReceived and reads the titled notifications. The first test follows the shown
 * notification's content intent into the splash and reads the activity the splash then starts. The
 * other two check that a message arriving while an activity is started, or one whose validTo has
 * passed, leaves no titled notification.
 */
package ro.quarevio.store

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.ixtafen.core.notifications.data.NotificationData
import com.ixtafen.services.google.GoogleNotificationHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.splash.SplashActivity

/**
 * A push message as Firebase delivers it to the app's messaging service (the manifest's
 * MESSAGING_EVENT service, injected from ProfiApp's graph): shown as a notification while a member
 * is signed in and the app is in the background; opening it starts the splash, which routes to the
 * dashboard with the notification's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    /**
     * Polls because the token may not be valid right after onCreate. Each round drains the main
     * looper so posted work can run, and the test fails once 15 seconds (15_000 ms) pass without a
     * valid token.
     */
    private fun awaitSignedIn() {
        val until = System.currentTimeMillis() + 15_000
        while (!app.authenticationManager.isTokenValid()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) fail("not signed in")
            Thread.sleep(20)
        }
        // One more drain, so work posted by the step that made the token valid runs before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each pair becomes a string extra of the Bundle that RemoteMessage wraps. For example,
     * "title" to "Old" becomes the key title with the value Old.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    /**
     * Only notifications with a title count. Anything posted without EXTRA_TITLE is left out, so
     * single() and isEmpty() see only what the messages produced.
     */
    private val notifications
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.extras.getCharSequence(Notification.EXTRA_TITLE) != null }

    @Test
    fun receivedMessageIsShownAndOpeningItReachesTheDashboardWithItsData() {
        awaitSignedIn()
        val service = Robolectric.buildService(GoogleNotificationHandler::class.java).create().get()

        service.onMessageReceived(message("notificationId" to "42", "title" to "Weekend offers", "body" to "Two for one"))

        // single() also proves that exactly one titled notification was posted for this message.
        val shown = notifications.single()
        assertEquals("Weekend offers", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Two for one", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // A later message does not change what the first one opens.
        service.onMessageReceived(message("notificationId" to "43", "title" to "Monday news", "body" to "New leaflet"))

        // savedIntent is the Intent inside the notification's PendingIntent. Resolving it through
        // the package manager gives the name of the activity it would open.
        val open = shadowOf(shown.contentIntent).savedIntent
        val target = app.packageManager.resolveActivity(open, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, target)
        // The splash is built with that same intent, its class set explicitly. Five drains let
        // work posted by earlier drained work run as well, so the splash can start its next
        // activity.
        Robolectric.buildActivity(SplashActivity::class.java, open.setClassName(app, target)).setup()
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

        // The intent the splash started must carry the first message's id, title and body (42).
        // This shows that message 43, received in between, did not replace what the first
        // notification opens.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(NotificationData("42", "Weekend offers", "Two for one"), started.getParcelableExtra<NotificationData>("notificationData"))
    }

    @Test
    fun messageWhileAScreenOfTheAppIsStartedIsNotShown() {
        awaitSignedIn()
        val service = Robolectric.buildService(GoogleNotificationHandler::class.java).create().get()
        // A started plain Activity puts the app in the foreground, where, as this test's name
        // says, the service shows nothing.
        Robolectric.buildActivity(android.app.Activity::class.java).setup()

        service.onMessageReceived(message("title" to "Weekend offers", "body" to "Two for one"))

        assertTrue(notifications.isEmpty())
    }

    @Test
    fun expiredMessageIsNotShown() {
        awaitSignedIn()
        val service = Robolectric.buildService(GoogleNotificationHandler::class.java).create().get()

        // The validTo time lies in the past, so the message counts as expired.
        service.onMessageReceived(message("title" to "Old", "body" to "-", "validTo" to "2020-01-01T00:00:00Z"))

        assertTrue(notifications.isEmpty())
    }
}
