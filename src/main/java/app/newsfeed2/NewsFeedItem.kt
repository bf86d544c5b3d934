/*
 * Base type for news-feed entries; the order value stays private to this class.
 */
package app.newsfeed2

import org.threeten.bp.Instant

abstract class NewsFeedItem(
    open val id: String,
    open val feedType: String,
    open val publishDate: Instant,
    open val title: String,
    private val order: Int
)
