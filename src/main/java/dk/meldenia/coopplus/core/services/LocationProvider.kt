/*
 * Declares a stream of device locations, plus the error raised when high accuracy positioning is
 * disabled.
 */
package dk.meldenia.coopplus.core.services

import android.location.Location
import io.reactivex.l_2

interface LocationProvider {
    class HighAccuracyLocationProviderUnavailableError :
            RuntimeException(
                    "The high accuracy location provider is not enabled"
            )

    fun observeLocation(): l_2<Location>
}
