/*
 * Supplies leaflet tracking pages and builds a new TrackingPage on every property read.
 */
package app.jalsaria

import app.menu.model.TrackingPage

object LeafletDestinations {

    val tallerioList: TrackingPage
        get() = TrackingPage("tallerio_list", "tallerio_list")

    val leafletDetails: TrackingPage
        get() = TrackingPage("leaflet_details", "leaflet_details")
}
