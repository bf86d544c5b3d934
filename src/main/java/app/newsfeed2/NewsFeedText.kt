/*
 * Holds a text news-feed entry with a required top message and optional button text and external
 * link.
 */
package app.newsfeed2

import org.threeten.bp.Instant

data class NewsFeedText(
    override val id: String,
    override val feedType: String,
    override val publishDate: Instant,
    override val title: String,
    val order: Int,
    val topMessage: String,
    val buttonText: String?,
    val externalUrl: String?
) : NewsFeedItem(id, feedType, publishDate, title, order)
