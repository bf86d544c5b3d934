/*
 * Reads the device's last known location once from the fused location client and exposes it as an
 * RxJava Maybe. It succeeds with the cached location, completes empty when none is cached, or
 * errors when the task fails. No location updates are requested, so one subscription yields at
 * most one value.
 */
package app.di.core2

import javax.inject.Inject

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import logging.AppLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ixtafen.core.services.LocationProvider
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

class FusedLocationProvider @Inject constructor(private val context: Context) : LocationProvider {

    override fun observeLocation(): Maybe<Location> = createLocationObservable()

    /**
     * Lint's permission warning is suppressed here. No location permission check happens in this
     * class.
     */
    @SuppressLint("MissingPermission")
    private fun createLocationObservable(): Maybe<Location> =
        Maybe.create { emitter -> requestLastLocation(emitter) }

    private fun requestLastLocation(emitter: MaybeEmitter<Location>) {
        createLocationClient().lastLocation
            .addOnSuccessListener { if (it == null) emitter.onComplete() else handleLocation(emitter, it) }
            .addOnFailureListener { handleLocationFailure(emitter, it) }
    }

    private fun handleLocationFailure(
        emitter: MaybeEmitter<Location>,
        exception: Exception
    ) {
        emitter.onError(exception)
    }

    private fun handleLocation(emitter: MaybeEmitter<Location>, it: Location) {
        AppLogger.info("Received last known location: %s", it)
        // Skips emitting when the subscriber disposed before the asynchronous result arrived.
        if (!emitter.isDisposed) {
            emitter.onSuccess(it)
        }
    }

    private fun createLocationClient(): FusedLocationProviderClient {
        // A new client is obtained for every request, since nothing caches it.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    companion object
}
