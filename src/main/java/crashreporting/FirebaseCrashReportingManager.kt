package crashreporting

import android.app.Application
import app.logging2.LoggingSetup
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import javax.inject.Inject

/**
 * Starts Firebase with the app's own settings (its google_app_id, google_api_key and project_id
 * resources) and then crash reporting through [LoggingSetup].
 */
class FirebaseCrashReportingManager @Inject constructor(
    private val application: Application,
) : LoggingSetup() {

    fun start() {
        if (FirebaseApp.getApps(application).isEmpty()) {
            val options = FirebaseOptions.fromResource(application)
                ?: throw IllegalStateException("Firebase settings missing from the app's resources")
            FirebaseApp.initializeApp(application, options)
        }
        init()
    }
}
