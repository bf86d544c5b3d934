/*
 * Holds a news-feed entry shown as an image, with a required image URL and optional messages,
 * button text and external link.
 */
package app.newsfeed2

import org.threeten.bp.Instant

data class NewsFeedImage(
    override val id: String,
    override val feedType: String,
    override val publishDate: Instant,
    override val title: String,
    val order: Int,
    val topMessage: String?,
    val bottomMessage: String?,
    val buttonText: String?,
    val imageUrl: String,
    val externalUrl: String?
) : NewsFeedItem(id, feedType, publishDate, title, order)
