/*
 * Convenience helpers over PermissionManager and Context: a camera check, a combined location
 * request reduced to one result, a dialog-free location test, a raw grant test, and page tracking
 * for pre-permission parameters.
 */
package app.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.menu.model.TrackingManager
import io.reactivex.Single

@SuppressLint("CheckResult")
fun PermissionManager.checkCameraPermission(): Single<Permission> {
    return checkPermission(Manifest.permission.CAMERA)
}

fun PermissionManager.checkLocationPermissions(
    prePermissionParams: PrePermissionParams? = null,
    useOverlayQueue: Boolean = true
): Single<Permission> {
    // Requests coarse and fine location together and keeps only index 1 of the result; where the
    // list follows the array's order, that is the fine-location entry.
    return checkPermissions(
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        prePermissionParams = prePermissionParams,
        useOverlayQueue = useOverlayQueue
    )
        .map { permissions ->
            return@map permissions[1]
        }
}

/**
 * True when either location permission is granted; also false when no activity is tracked, because
 * isGranted falls back to false.
 */
fun PermissionManager.hasLocationPermission(): Boolean =
    isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || isGranted(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED
}

fun TrackingManager.trackPrePermission(params: PrePermissionParams) {
    if (params.trackingPage != null) {
        trackPage(params.trackingPage, params.trackingParams)
    }
}
