/*
 * Gives a fixed "checked_in" tracking page; each call builds one.
 */
package pos.checkin.logging

import app.menu.model.TrackingPage

object CheckedInStateProvider {
    fun checkedInState(): TrackingPage {
        return TrackingPage("checked_in", "checked_in")
    }
}
