package app.di.platform

import app.core2.MapController.MapMarker
import com.huawei.hms.maps.model.Marker

class HuaweiMarker(private val marker: Marker) : MapMarker {

    /**
     * The id is read once at construction and reused on every read.
     */
    private val markerId = marker.id

    override fun remove() = marker.remove()

    override fun showInfoWindow() = marker.showInfoWindow()

    override val id: String get() = markerId
}
