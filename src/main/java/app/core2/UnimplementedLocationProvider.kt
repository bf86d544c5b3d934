package app.core2

import android.location.Location
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.LocationProvider
import io.reactivex.l_2

/**
 * A fallback that logs a remote warning on each call, then fails.
 */
class UnimplementedLocationProvider(
    private val remoteLogger: RemoteLogger
) : LocationProvider {

    override fun fetchLocation(): l_2<Location> {
        // The warning is logged before the error is returned, so every use of the fallback is
        // recorded.
        remoteLogger.logDefaultLocationUsage()
        return l_2.d(NotImplementedError())
    }

}
