/*
 * Sends stamp card activation events and details page views, each tagged with the card's title,
 * lower-cased, under item_title.
 */
package app.tellenia

import app.domain.card.WeldeTor
import app.menu.model.TrackingManager

fun TrackingManager.trackActivated(weldeTor: WeldeTor) {
    trackEvent(WeldeTorEvents.activatedEvent, weldeTor.itemTitleProperties())
}

fun TrackingManager.trackWeldeTorDetails(weldeTor: WeldeTor) {
    trackPage(WeldeTorScreens.detailsScreen, weldeTor.itemTitleProperties())
}

private fun WeldeTor.itemTitleProperties() =
    mapOf("item_title" to title.lowercase())
