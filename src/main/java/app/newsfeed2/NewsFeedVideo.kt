/*
 * Data model for one video entry in the news feed: besides the common feed fields, it carries an
 * image URL, a video URL, optional texts and an optional external link.
 */
package app.newsfeed2

import org.threeten.bp.Instant

data class NewsFeedVideo(
    override val id: String,
    override val feedType: String,
    override val publishDate: Instant,
    override val title: String,
    val order: Int,
    val topMessage: String?,
    val bottomMessage: String?,
    val buttonText: String?,
    val imageUrl: String,
    val videoUrl: String,
    val externalUrl: String?
) : NewsFeedItem(id, feedType, publishDate, title, order)
