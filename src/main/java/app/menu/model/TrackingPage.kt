package app.menu.model

/**
 * Represents some page that can be tracked.
 */
data class TrackingPage(
    val id: String,
    val title: String,
    val viewPagerSiblings: (() -> List<TrackingPage>)? = null
)
