package app.menu.model

/**
 * An analytics event, known to the tracking services by its name (e.g. "card_added").
 */
data class AnalyticsEvent(val name: String)
