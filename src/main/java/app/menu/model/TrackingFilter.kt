/*
 * Lets callers rewrite or drop tracked events and pages; the defaults pass both through unchanged,
 * and returning null suppresses tracking.
 */
package app.menu.model

interface TrackingFilter {

    fun filterEvent(event: AnalyticsEvent, params: Map<String, String>): Pair<AnalyticsEvent, Map<String, String>>? {
        return Pair(event, params)
    }

    fun filterPage(page: TrackingPage, params: Map<String, String>): Pair<TrackingPage, Map<String, String>>? {
        return Pair(page, params)
    }
}
