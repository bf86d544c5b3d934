/*
 * Decides whether Google Play Services are usable and returns true only for
 * ConnectionResult.SUCCESS. When isHuaweiDeviceSupported() is false, it may also show the
 * resolution dialog over the current activity and logs any non-success code locally and remotely.
 */
package app.di.core2

import javax.inject.Inject

import android.content.Context
import app.core2.isHuaweiDeviceSupported
import app.di2.ActivityTracker
import logging.AppLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.ixtafen.core.logging.RemoteLogger

class PlayServicesChecker @Inject constructor(
    private val context: Context,
    private val activityEngine: ActivityTracker,
    private val remoteLogger: RemoteLogger
) {

    fun isPlayServicesAvailable(): Boolean =
        with(GoogleApiAvailability.getInstance()) {
            // A version mismatch surfaces as IllegalStateException. Because with is inline, the
            // return false inside the catch exits the whole function after logging.
            val availability = try {
                isGooglePlayServicesAvailable(context)
            } catch (e: IllegalStateException) {
                AppLogger.error(e, "Google Play Services declared version mismatch")
                remoteLogger.logVersionMismatch(e)
                return false
            }
            if (!isHuaweiDeviceSupported()) {
                val currentActivity = activityEngine.currentActivity
                // The dialog appears only for resolvable errors and only when an activity is
                // available to host it. The request code is 0.
                if (isUserResolvableError(availability) && currentActivity != null) {
                    showErrorDialogFragment(currentActivity, availability, 0)
                }
            }
            // Logging is skipped when isHuaweiDeviceSupported() is true, but the returned result
            // still depends only on the availability code.
            if (availability != ConnectionResult.SUCCESS &&
                !isHuaweiDeviceSupported()
            ) {
                AppLogger.warn("Google Play Services unavailable: %s", availability)
                remoteLogger.logUnavailable(availability)
            }
            return availability == ConnectionResult.SUCCESS
        }
}
