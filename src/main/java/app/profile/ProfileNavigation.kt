/*
 * Supplies the tracking page for the profile screen, with a new object on each call.
 */
package app.profile

import app.menu.model.TrackingPage

object ProfileNavigation {
    fun getProfileItem(): TrackingPage {
        return TrackingPage(id = "profile", title = "profile")
    }
}
