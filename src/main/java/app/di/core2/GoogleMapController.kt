package app.di.core2

import javax.inject.Inject

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.core2.MapController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMapController @Inject constructor() :
    MapController,
    OnMapReadyCallback {

    /**
     * Maps each Google marker to its wrapper so click and info-window callbacks can pass the
     * wrapper on. clear() empties it together with the map.
     */
    private val markers: MutableMap<Marker, MapController.MapMarker> = mutableMapOf()

    /**
     * Null until onMapReady runs, so every map call before then does nothing.
     */
    private var map: GoogleMap? = null
    private var mapCallbacks: MapController.MapListener? = null

    private lateinit var markerInfoView: MapController.InfoWindowAdapter
    /**
     * Read only once, in onMapReady, so a change after the map has loaded has no effect.
     */
    private var useInfoWindowClick = true

    override fun clear() {
        map?.clear()
        markers.clear()
    }

    /**
     * Each call creates a new fragment and registers this controller for its map. The map becomes
     * usable only after onMapReady.
     */
    override val fragment: Fragment
        get() = SupportMapFragment.newInstance()
            .apply { getMapAsync(this@GoogleMapController) }


    @SuppressLint("MissingPermission")
    override val isReady: Boolean get() {
        val status = map?.isMyLocationEnabled
        map?.isMyLocationEnabled = true
        return status != map?.isMyLocationEnabled
    }

    override var isMyLocationEnabled: Boolean
        get() = map != null
        set(enabled) {
            this.useInfoWindowClick = enabled
        }

    override fun buildNavigationUri(latitude: Double, longitude: Double): Uri =
        Uri.parse("https://www.google.com/maps/search/?api=1&query=$latitude,$longitude")

    /**
     * Returns null while the map is not ready. A null icon keeps the default marker image.
     */
    override fun addMarker(latitude: Double, longitude: Double, icon: Bitmap?): MapController.MapMarker? {
        return MarkerOptions()
            .position(LatLng(latitude, longitude))
            .also {
                icon?.let { icon ->
                    it.icon(BitmapDescriptorFactory.fromBitmap(icon))
                }
            }
            .let { map?.addMarker(it) }
            ?.let { marker -> MapMarker(marker).also { markers[marker] = it } }
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        LatLng(latitude, longitude).let {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(it, zoom)
            )
        }
    }

    override fun setMarkerSelected(marker: MapController.MapMarker, selected: Boolean) {
        markers.filterValues { it == marker }
            .keys
            .firstOrNull()
            ?.isVisible = selected
    }

    /**
     * Info-window clicks and plain marker clicks are mutually exclusive, chosen by
     * useInfoWindowClick at this moment.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        when {
            useInfoWindowClick -> {
                googleMap.setInfoWindowAdapter(InfoWindowAdapter())
                googleMap.setOnInfoWindowClickListener(::handleInfoWindowClick)
            }
            else -> {
                googleMap.setOnMarkerClickListener(::handleMarkerClick)
            }
        }
        googleMap.setOnCameraIdleListener(::handleCameraIdle)
        googleMap.uiSettings.isMapToolbarEnabled = false

        // The map is assigned only after its listeners are set, and the listener is notified last.
        map = googleMap
        mapCallbacks?.onMapLoaded()
    }

    private fun handleInfoWindowClick(marker: Marker) {
        onMarkerClicked(marker)
    }

    private fun handleMarkerClick(marker: Marker): Boolean {
        onMarkerClicked(marker)
        // Returning true consumes the click, so the default camera move and info window don't
        // happen.
        return true
    }

    private fun handleCameraIdle() {
        reportCameraPosition()
    }

    override fun setListener(listener: MapController.MapListener?) {
        mapCallbacks = listener
    }

    override fun setInfoWindowAdapter(markerInfoView: MapController.InfoWindowAdapter) {
        this.markerInfoView = markerInfoView
    }

    private fun reportCameraPosition() {
        map?.let { googleMap ->
            val target = googleMap.cameraPosition?.target ?: return
            mapCallbacks?.onMapLongPress(target.latitude, target.longitude, computeVisibleRadius(googleMap))
        }
    }

    private fun onMarkerClicked(marker: Marker) {
        markers[marker]?.let { mapCallbacks?.onMarkerClicked(it) }
    }

    /**
     * North-south diameter in metres of the visible area: twice the distance from the centre to
     * the northern edge at the centre's longitude. With the centre at 0° latitude and the northern
     * edge at 0.01°, that is about 1112 m, reported as 2224. The value is truncated.
     */
    private fun computeVisibleRadius(googleMap: GoogleMap): Int {
        val visibleRegion = googleMap.projection.visibleRegion
        val centerLocation = Location("center").apply {
            latitude = visibleRegion.latLngBounds.center.latitude
            longitude = visibleRegion.latLngBounds.center.longitude
        }
        val topLocation = Location("top").apply {
            latitude = visibleRegion.latLngBounds.northeast.latitude
            longitude = visibleRegion.latLngBounds.center.longitude
        }
        return (centerLocation.distanceTo(topLocation) * 2).toInt()
    }

    inner class InfoWindowAdapter : GoogleMap.InfoWindowAdapter {

        override fun getInfoWindow(marker: Marker): View? {
            // markerInfoView is lateinit. It must be set through setInfoWindowAdapter before a
            // tracked marker opens its info window, or this throws.
            val locationView = markers[marker]?.let(markerInfoView::getInfoWindow);

            return locationView
        }

        /**
         * When getInfoWindow also returned null, the platform's default info window is used.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }


    }
}
