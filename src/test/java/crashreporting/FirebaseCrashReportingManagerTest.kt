/*
 * Checks that start() initialises the default FirebaseApp with the app id and project id taken
 * from the app's string resources. AppInfo is configured before start is called.
 */
package crashreporting

import android.app.Application
import android.util.DisplayMetrics
import app.core2.AppInfo
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseCrashReportingManagerTest {

    @Test
    fun startInitialisesFirebaseFromTheAppsOwnSettings() {
        val application: Application = RuntimeEnvironment.getApplication()
        AppInfo.configure("ro.quarevio.store", "1", 1, "Profi", "profi-android", true, false, DisplayMetrics())

        FirebaseCrashReportingManager(application).start()

        // FirebaseApp.getInstance() throws if no default app exists, so this read also fails the
        // test whenever start did not initialise Firebase.
        val options = FirebaseApp.getInstance().options
        assertEquals(application.getString(R.string.google_app_id), options.applicationId)
        assertEquals(application.getString(R.string.project_id), options.projectId)
    }
}
