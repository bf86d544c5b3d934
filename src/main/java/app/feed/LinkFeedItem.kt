/*
 * Feed row for a NewsFeedPurchase with an optional HTML title, button text as body, and the
 * store's name and chain when a store is present. A click logs the item id, then passes the
 * receipt id to the callback.
 */
package app.feed

import androidx.core.text.parseAsHtml
import app.menu2.DiffItem
import app.newsfeed2.NewsFeedPurchase
import app.ui.text.Strings
import com.ixtafen.core.logging.RemoteLogger

open class LinkFeedItem(
        stringResources: Strings,
        private val item: NewsFeedPurchase,
        private val remoteLogger: RemoteLogger,
        private val onButtonClick: (String) -> Unit,
) : FeedItem(stringResources, item) {

    val title = item.topMessage?.parseAsHtml()
    val hasTitle = !title.isNullOrEmpty()
    val body = item.buttonText.parseAsHtml()
    val label = item.store?.name
    val chain = item.store?.chain

    fun onClick() {
        remoteLogger.logItemClick(item.id)
        onButtonClick(item.receiptId)
    }

    /**
     * Adds equality of the purchase objects on top of the base id, type, date and title match.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
            other is LinkFeedItem && super.isSameItemAs(other) && other.item == item
}
