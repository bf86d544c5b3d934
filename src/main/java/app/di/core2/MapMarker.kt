/*
 * Wraps a Google Maps Marker as MapController's marker type. The id is copied once at
 * construction, and remove and showInfoWindow are forwarded to the marker.
 */
package app.di.core2

import app.core2.MapController
import com.google.android.gms.maps.model.Marker

class MapMarker(private val marker: Marker) : MapController.MapMarker {

    override val id: String = marker.id

    override fun remove() {
        marker.remove()
    }

    override fun showInfoWindow() {
        marker.showInfoWindow()
    }
}
