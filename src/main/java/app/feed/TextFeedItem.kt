/*
 * Feed row for a NewsFeedText: a title parsed from topMessage and an optional subtitle from
 * buttonText, flagged as present only when the parsed text is non-empty. A click logs the item id
 * and passes the external URL, which may be null, to the callback.
 */
package app.feed

import androidx.core.text.parseAsHtml
import app.menu2.DiffItem
import app.newsfeed2.NewsFeedText
import app.ui.text.Strings
import com.ixtafen.core.logging.RemoteLogger

class TextFeedItem(
        stringResources: Strings,
        private val item: NewsFeedText,
        private val remoteLogger: RemoteLogger,
        private val onButtonClick: (String?) -> Unit,
) : FeedItem(stringResources, item) {

    val title = item.topMessage.parseAsHtml()
    val subtitle = item.buttonText?.parseAsHtml()
    val hasSubtitle = !subtitle.isNullOrEmpty()


    fun onClick() {
        remoteLogger.logItemClick(item.id)
        onButtonClick(item.externalUrl)
    }

    /**
     * Adds equality of the text objects on top of the base match.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
            other is TextFeedItem && super.isSameItemAs(other) && other.item == item
}
