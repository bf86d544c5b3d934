/*
 * Describes a map hosted in a Fragment. The caller sets a listener and an info window adapter,
 * moves the camera, and adds markers from coordinates with an optional icon. It then keeps those
 * markers to select them or show their info windows. addMarker may return null, so callers must
 * handle getting no marker. The listener reports long presses with an address type, load
 * completion and marker clicks.
 */
package app.core2

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

interface MapController {

    val isReady: Boolean
    var isMyLocationEnabled: Boolean
    val fragment: Fragment

    fun setListener(listener: MapListener?)
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter)
    fun moveCamera(latitude: Double, longitude: Double, zoom: Float)
    fun buildNavigationUri(latitude: Double, longitude: Double): Uri
    fun clear()
    /**
     * Keep the returned marker, because setMarkerSelected and showInfoWindow are called on it.
     */
    fun addMarker(latitude: Double, longitude: Double, icon: Bitmap?): MapMarker?
    fun setMarkerSelected(marker: MapMarker, selected: Boolean)

    interface MapListener {
        fun onMapLongPress(latitude: Double, longitude: Double, addressType: Int)
        fun onMapLoaded()
        fun onMarkerClicked(marker: MapMarker)
    }

    interface MapMarker {
        val id: String
        fun remove()
        fun showInfoWindow()

    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: MapMarker): View?
    }
}
