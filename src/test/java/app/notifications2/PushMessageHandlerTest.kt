/*
 * Checks PushMessageHandler with a real ForegroundTracker, PushTokenRegistrar and
 * NotificationCreator, and reads what it posts from Robolectric's shadow NotificationManager. The
 * handler is built lazily on first use, after @Before has configured AppInfo. SignedInState's
 * valid flag decides whether the user counts as signed in, and a test must flip it before it sends
 * its first message.
 */
package app.notifications2

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.DisplayMetrics
import app.core2.AppInfo
import app.core2.ForegroundTracker
import app.injection.auth.PushTokenRegistrar
import app.notifications.NotificationStore
import app.ui.text.Strings
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.SecurityLevel
import com.ixtafen.core.services.NetworkManager
import io.reactivex.Observable
import network2.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageHandlerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val signedIn = SignedInState()

    private val handler by lazy {
        PushMessageHandler(
            signedIn,
            ForegroundTracker(application),
            PushTokenRegistrar(signedIn, NetworkManager(application), NotificationStore(application)),
            NotificationCreator(application, Strings(application)),
        )
    }

    /**
     * Read again on every access, so it reflects every notification posted up to that moment.
     */
    private val notifications
        get() = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications

    @Before
    fun configureApp() {
        AppInfo.configure("ro.quarevio.store", "1", 1, "Profi", "profi-android", false, false, DisplayMetrics())
    }

    @Test
    fun messageWhileSignedInAndInBackgroundIsShownWithItsTitleAndBody() {
        // The title is wrapped in bold HTML tags, and the assertion below expects the shown title
        // without them.
        handler.onMessageReceived(mapOf("title" to "<b>Weekend offers</b>", "body" to "Two for one"))

        // Only notifications that carry a title count, and exactly one of them must exist, or
        // single() throws.
        val shown = notifications.single { it.extras.getCharSequence("android.title") != null }
        assertEquals("Weekend offers", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Two for one", shown.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun messageWhileSignedOutIsNotShown() {
        // Set before the handler is first used, so every collaborator built with signedIn sees a
        // signed-out user from the start.
        signedIn.valid = false
        handler.onMessageReceived(mapOf("title" to "Signed out", "body" to "-"))

        assertTrue(notifications.isEmpty())
    }

    /**
     * Every query answers with valid; observeAuthenticated() emits only the value current when it
     * is called, so later changes are not pushed to it.
     */
    private class SignedInState : AuthenticationManager {
        var valid = true
        override fun isAuthenticated() = valid
        override fun isTokenValid() = valid
        override suspend fun getCachedAccessToken(): String? = null
        override fun observeAuthenticated(): Observable<Boolean> = Observable.just(valid)
        override suspend fun requestNewToken(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun requestNewTokenWithUi(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun fetchAccessToken(audiences: Set<String>, scopes: Set<String>) = ""
        override fun getSession(securityLevel: SecurityLevel): AuthSession? = null
    }
}
