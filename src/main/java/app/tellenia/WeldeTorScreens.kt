/*
 * Holds the tracking pages for the stamp card overview and details screens.
 */
package app.tellenia

import app.menu.model.TrackingPage

object WeldeTorScreens {
    val overviewScreen = TrackingPage("stamp_cards_overview", "stamp_cards_overview")
    val detailsScreen = TrackingPage("stamp_card_details", "stamp_card_details")
}
