package app.di.platform

import javax.inject.Inject

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.core2.MapController
import app.core2.MapController.InfoWindowAdapter
import app.core2.MapController.MapListener
import app.core2.MapController.MapMarker
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

/**
 * Adapts a Huawei map to MapController. Calls made before onMapReady are ignored because huaweiMap
 * is still null.
 */
class HuaweiMapProvider @Inject constructor(context: Context) : MapController, OnMapReadyCallback {

    init {
        // Maps are initialized with the context before any fragment is created.
        MapsInitializer.initialize(context)
    }

    private var huaweiMap: HuaweiMap? = null

    /**
     * The last camera position is kept so it can be restored when a new map becomes ready.
     */
    private var cameraTarget: LatLng? = null
    private var zoom: Float? = null

    private var callbacks: MapListener? = null

    private lateinit var markerInfoView: InfoWindowAdapter

    /**
     * Links each native marker to its wrapper so taps and info windows can find the model. It is
     * emptied in clear() together with the map.
     */
    private val markers: MutableMap<Marker, MapMarker> = mutableMapOf()

    /**
     * Saves the camera only when both target and zoom are present. It then reports the centre and
     * the visible radius in metres to the listener.
     */
    private fun notifyCameraIdle() {
        val target = huaweiMap?.cameraPosition?.target ?: return
        cameraTarget = target
        zoom = huaweiMap?.cameraPosition?.zoom ?: return

        val map = huaweiMap ?: return
        val radius = map.computeVisibleRadius()
        callbacks?.onMapLongPress(target.latitude, target.longitude, radius)
    }

    /**
     * Custom windows come only from getInfoWindow. Markers with no model get the default window.
     */
    inner class MarkerInfoWindowAdapter : HuaweiMap.InfoWindowAdapter {

        override fun getInfoContents(marker: Marker): View? = null

        override fun getInfoWindow(marker: Marker): View? {
            val model = markers[marker]
            return model?.let { markerInfoView.getInfoWindow(it) }
        }
    }

    /**
     * Read only in onMapReady, so it must be set before the map becomes ready.
     */
    private var useInfoWindowClick: Boolean = true

    private fun onMarkerTapped(marker: Marker) {
        val model = markers[marker]

        if (model != null) {
            callbacks?.onMarkerClicked(model)
        }
    }


    override fun clear() {
        huaweiMap?.clear()
        markers.clear()
    }

    override val fragment: Fragment
        get() = SupportMapFragment.newInstance().also {
            it.getMapAsync(this)
        }

    /**
     * Must be called before any info window is requested, because the lateinit property throws if
     * it is unset.
     */
    override fun setInfoWindowAdapter(markerInfoView: InfoWindowAdapter) {
        this.markerInfoView = markerInfoView
    }

    @SuppressLint("MissingPermission")
    override val isReady: Boolean get() {
        val wasEnabledInitially = huaweiMap?.isMyLocationEnabled
        huaweiMap?.isMyLocationEnabled = true
        return wasEnabledInitially != huaweiMap?.isMyLocationEnabled
    }

    /**
     * Returns null while the map is not ready. Otherwise the new marker is registered for tap
     * lookup.
     */
    override fun addMarker(latitude: Double, longitude: Double, icon: Bitmap?): MapMarker? {
        val options = MarkerOptions()
            .position(LatLng(latitude, longitude))
            .also { options -> icon?.let { options.icon(BitmapDescriptorFactory.fromBitmap(it)) } }

        val marker = huaweiMap?.addMarker(options)
        if (marker != null) {
            val mapMarker = HuaweiMarker(marker)
            markers[marker] = mapMarker
            return mapMarker
        }

        return null
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        val target = LatLng(latitude, longitude)
        huaweiMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
    }

    override fun buildNavigationUri(latitude: Double, longitude: Double): Uri =
        Uri.parse("https://www.petalmaps.com/place/?marker=$latitude,$longitude")

    override fun setMarkerSelected(marker: MapMarker, selected: Boolean) {
        // Scans every marker to find the native one; when nothing matches, it does nothing.
        markers.filter { it.value == marker }.keys.firstOrNull()?.isVisible = selected
    }

    override var isMyLocationEnabled: Boolean
        get() = huaweiMap != null
        set(enabled) {
            this.useInfoWindowClick = enabled
        }

    override fun setListener(listener: MapListener?) {
        callbacks = listener
    }

    /**
     * Listeners are attached before huaweiMap is assigned, and any saved camera is restored before
     * the listener hears onMapLoaded.
     */
    override fun onMapReady(huaweiMap: HuaweiMap) {
        if (useInfoWindowClick) {
            huaweiMap.setInfoWindowAdapter(MarkerInfoWindowAdapter())
            huaweiMap.setOnInfoWindowClickListener { onMarkerTapped(it) }
        } else {
            huaweiMap.setOnMarkerClickListener {
                onMarkerTapped(it)
                // Returning true consumes the click, so the default marker behaviour does not run.
                true
            }
        }

        huaweiMap.setOnCameraIdleListener { notifyCameraIdle() }
        huaweiMap.uiSettings?.isMapToolbarEnabled = false

        this.huaweiMap = huaweiMap

        val target = cameraTarget
        val zoom = zoom
        if (target != null && zoom != null) {
            huaweiMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
        }

        callbacks?.onMapLoaded()
    }

    /**
     * The radius is twice the centre-to-top distance in metres. For example, a 1500 m half-height
     * gives 3000.
     */
    private fun HuaweiMap.computeVisibleRadius(): Int {
        val visibleRegion = this.projection.visibleRegion
        val center = Location("center").apply {
            latitude = visibleRegion.latLngBounds.center.latitude
            longitude = visibleRegion.latLngBounds.center.longitude
        }
        val top = Location("top").apply {
            latitude = visibleRegion.latLngBounds.northeast.latitude
            longitude = visibleRegion.latLngBounds.center.longitude
        }
        return (center.distanceTo(top) * 2).toInt()
    }
}
