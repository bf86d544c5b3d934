/*
 * Reads the last known location from Huawei's fused location service and exposes it as an RxJava
 * Maybe for LocationProvider. On subscription, a freshly built client is asked for the cached fix.
 * A fix is emitted as success and no fix as an empty completion. A failure is logged locally and
 * remotely, then turned into an error, with one API status rewrapped so callers can show the
 * Huawei services dialog.
 */
package app.di.platform

import javax.inject.Inject

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.di2.ActivityTracker
import logging.AppLogger
import com.huawei.hms.common.ApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.LocationProvider
import com.ixtafen.core.services.ServiceException
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

class HuaweiLocationProvider @Inject constructor(
    private val context: Context,
    private val activityEngine: ActivityTracker,
    private val remoteLogger: RemoteLogger
) : LocationProvider {

    companion object

    /**
     * Only an ApiException with status 10102 is rewrapped, as a ServiceException carrying
     * HuaweiServicesDialog and the package name; any other throwable passes through unchanged.
     */
    private fun wrapApiException(throwable: Throwable): Throwable {
        return if (throwable is ApiException && throwable.statusCode == 10102) {
            ServiceException(HuaweiServicesDialog, throwable, "com.huawei.hwid")
        } else throwable
    }

    private fun subscribeLastLocation(emitter: MaybeEmitter<Location>) {
        fusedLocationClient
            .lastLocation
            .addOnSuccessListener { onLocationReceived(emitter, it) }
            .addOnFailureListener { e -> onLocationError(emitter, e) }
    }

    private fun onLocationReceived(emitter: MaybeEmitter<Location>, location: Location?) {
        AppLogger.info("Received last known location: %s", location)
        // After the subscriber disposes, the result is dropped; a null location ends the Maybe
        // empty rather than with an error.
        if (!emitter.isDisposed) {
            if (location != null) emitter.onSuccess(location) else emitter.onComplete()
        }
    }

    private fun onLocationError(emitter: MaybeEmitter<Location>, e: Exception) {
        AppLogger.error(e, "Huawei Location last known unavailable")
        remoteLogger.logLastKnownLocationError(e, "Last known location unavailable")
        emitter.onError(wrapApiException(e))
    }

    /**
     * Each read builds a client bound to whichever activity the tracker reports at that moment.
     */
    private val fusedLocationClient: FusedLocationProviderClient
        get() = LocationServices.getFusedLocationProviderClient(activityEngine.currentActivity)

    @SuppressLint("MissingPermission")
    private fun createLocationObservable(): Maybe<Location> = Maybe.create { subscribeLastLocation(it) }

    override fun observeLocation(): Maybe<Location> = createLocationObservable()
}
