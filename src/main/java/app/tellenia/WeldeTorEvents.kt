/*
 * Holds the analytics event sent when a stamp card is activated.
 */
package app.tellenia

import app.menu.model.AnalyticsEvent

object WeldeTorEvents {
    val activatedEvent = AnalyticsEvent("stamp_card_activated")
}
