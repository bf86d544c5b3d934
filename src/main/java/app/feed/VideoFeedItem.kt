/*
 * Feed row wrapping a NewsFeedImage with an image URL and optional title, subtitle and body. Each
 * has a flag that is true only when the parsed text is non-empty. A click logs the item id, then
 * passes the external URL, which may be null, to the callback.
 */
package app.feed

import androidx.core.text.parseAsHtml
import app.menu2.DiffItem
import app.newsfeed2.NewsFeedImage
import app.ui.text.Strings
import com.ixtafen.core.logging.RemoteLogger

class VideoFeedItem(
        stringResources: Strings,
        private val item: NewsFeedImage,
        private val remoteLogger: RemoteLogger,
        private val onButtonClick: (String?) -> Unit,
) : FeedItem(stringResources, item) {

    val title = item.topMessage?.parseAsHtml()
    val hasTitle = !title.isNullOrEmpty()
    val subtitle = item.bottomMessage?.parseAsHtml()
    val hasSubtitle = !subtitle.isNullOrEmpty()
    val body = item.buttonText?.parseAsHtml()
    val hasBody = !body.isNullOrEmpty()
    val url = item.imageUrl


    fun onClick() {
        remoteLogger.logItemClick(item.id)
        onButtonClick(item.externalUrl)
    }

    /**
     * Adds equality of the image objects on top of the base match.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
            other is VideoFeedItem && super.isSameItemAs(other) && other.item == item
}
