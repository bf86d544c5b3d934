package app.util3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

public class LocationUtils {

    /**
     * Returns null without a location permission or a location manager, and also when no enabled
     * provider has a usable fix.
     */
    public static Location findBestLastLocation(Context context) {
        Location bestLocation = null;
        if (!hasLocationPermission(context)) {
            return bestLocation;
        }

        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return bestLocation;
        }

        // Only enabled providers are queried; the first valid fix wins against null, later ones
        // must beat it.
        for (String provider : locationManager.getProviders(true)) {
            Location location =
                    locationManager.getLastKnownLocation(provider);
            if (isBetterLocationCandidate(location, bestLocation)) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isBetterLocation(Location location,
                                           Location currentBestLocation) {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        } else if (location == null) {
            return false;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // Three minutes, 180000 ms, either way separates clearly newer or older fixes from those
        // compared by distance and accuracy.
        boolean isSignificantlyNewer = timeDelta > TimeUnit.MINUTES.toMillis(3);
        boolean isSignificantlyOlder =
                timeDelta < -TimeUnit.MINUTES.toMillis(3);
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            // If it's been more than three minutes since the current location,
            // use the new location
            return true;
        } else if (isSignificantlyOlder) {
            // If the new location is more than three minutes older,
            // it must be worse
            return false;
        }

        // Ignore fixes closer than one metre; prefer fixes farther away
        // than the new fix's accuracy
        float distance = location.distanceTo(currentBestLocation);
        // Fixes less than one metre apart are treated as the same place and never replace the
        // current one.
        if (distance < 1) {
            return false;
        }
        // True when the new fix lies farther away than its own accuracy radius.
        boolean isNonOverlapping = distance - location.getAccuracy() > 0;
        if (isNonOverlapping) {
            return true;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() -
                currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // More than 200 m worse is still accepted from the same provider if newer, but only up to
        // this limit.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = providersEqual(location.getProvider(),
                currentBestLocation.getProvider());

        // Determine location quality using a combination of timeliness
        // and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate &&
                isFromSameProvider) {
            return true;
        }

        return false;
    }

    public static boolean providersEqual(String provider1, String provider2) {
        // Two null providers count as equal.
        return provider1 == null ? provider2 == null :
                provider1.equals(provider2);
    }

    public static boolean isBetterLocationCandidate(Location location,
                                                    Location currentBestLocation) {
        return isValidLocation(location) &&
                isBetterLocation(location, currentBestLocation);
    }

    public static boolean isValidLocation(Location location) {
        // Any fix with latitude or longitude exactly 0 is rejected, even a real position on the
        // equator or prime meridian.
        return location != null && location.getLatitude() != 0 &&
                location.getLongitude() != 0;
    }
}
