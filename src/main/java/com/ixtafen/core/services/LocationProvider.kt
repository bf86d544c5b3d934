/*
 * Declares a nullable Rx Maybe source of device location and an error for disabled high-accuracy
 * positioning.
 */
package com.ixtafen.core.services

import android.location.Location
import io.reactivex.Maybe

public interface LocationProvider {

    public fun observeLocation(): Maybe<Location>?

    public class HighAccuracyLocationProviderUnavailableError :
        RuntimeException("The high accuracy location provider is not enabled")

}
