/*
 * Acts as a location provider that never yields a location. Each observeLocation call returns a
 * Maybe that fails with NotImplementedError.
 */
package app.core2

import javax.inject.Inject

import android.location.Location
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.LocationProvider
import io.reactivex.Maybe

class UnimplementedLocationProvider @Inject constructor(
    private val remoteLogger: RemoteLogger
) : LocationProvider {

    override fun observeLocation(): Maybe<Location> {
        // The warning is sent when observeLocation is called, not on subscription, so it is logged
        // even if the Maybe is never subscribed.
        remoteLogger.logDefaultLocationUsage()
        return Maybe.error(NotImplementedError())
    }

}
