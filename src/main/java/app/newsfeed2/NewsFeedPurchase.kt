/*
 * Holds a news-feed entry tied to a purchase, with store and receipt ids, required button text and
 * an optional store object.
 */
package app.newsfeed2

import app.di.providers.Store
import org.threeten.bp.Instant

data class NewsFeedPurchase(
    override val id: String,
    override val feedType: String,
    override val publishDate: Instant,
    override val title: String,
    val order: Int,
    val topMessage: String?,
    val buttonText: String,
    val storeId: String,
    val receiptId: String,
    val store: Store?
) : NewsFeedItem(id, feedType, publishDate, title, order)
