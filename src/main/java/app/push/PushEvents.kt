/*
 * Holds the analytics events for push notification clicks, openings and impressions as shared
 * constants.
 */
package app.push

import app.menu.model.AnalyticsEvent

object PushEvents {
    val clicked = AnalyticsEvent("push_notification_clicked")
    private val opened = AnalyticsEvent( "push_notification_opened")
    private val impression = AnalyticsEvent("push_notification_impression")
}
