// Stand-in for Huawei Mobile Services (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.maps

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.VisibleRegion

/** The map that HMS Core hands to [OnMapReadyCallback]; without HMS Core no map is ever handed out. */
interface HuaweiMap {
    val cameraPosition: CameraPosition?
    val projection: Projection
    val uiSettings: UiSettings?
    var isMyLocationEnabled: Boolean

    fun clear()
    fun addMarker(options: MarkerOptions): Marker?
    fun moveCamera(update: CameraUpdate)
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter)
    fun setOnInfoWindowClickListener(listener: (Marker) -> Unit)
    fun setOnMarkerClickListener(listener: (Marker) -> Boolean)
    fun setOnCameraIdleListener(listener: () -> Unit)

    interface InfoWindowAdapter {
        fun getInfoContents(marker: Marker): View?
        fun getInfoWindow(marker: Marker): View?
    }

    interface Projection {
        val visibleRegion: VisibleRegion
    }

    interface UiSettings {
        var isMapToolbarEnabled: Boolean
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: HuaweiMap)
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float): CameraUpdate = CameraUpdate(target, zoom)
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context) = Unit
}

/** Shows no map: the map service is missing, so [getMapAsync] never calls back. */
class SupportMapFragment : Fragment() {
    private val callbacks = mutableListOf<OnMapReadyCallback>()

    fun getMapAsync(callback: OnMapReadyCallback) {
        callbacks += callback
    }

    companion object {
        @JvmStatic
        fun newInstance(): SupportMapFragment = SupportMapFragment()
    }
}
