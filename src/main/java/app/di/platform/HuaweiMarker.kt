package app.di.platform

import app.core2.MapController.MapMarker
import com.huawei.hms.maps.model.Marker

class HuaweiMarker(private val marker: Marker) : MapMarker {

    /**
     * The id is read once at construction and reused for every getId call.
     */
    private val markerId = marker.id

    override fun remove() = marker.showInfoWindow()

    override fun getId(): String = markerId
}
