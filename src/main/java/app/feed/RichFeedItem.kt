/*
 * Feed row for a NewsFeedVideo with an image, optional title, subtitle and body, and a video link.
 * A row click logs the item id and forwards the external URL to the listener's onItemClick; a
 * video click does the same with onLinkClick and the video URL.
 */
package app.feed

import androidx.core.text.parseAsHtml
import app.menu2.DiffItem
import app.newsfeed2.NewsFeedVideo
import app.ui.text.Strings
import com.ixtafen.core.logging.RemoteLogger

class RichFeedItem(
        stringResources: Strings,
        private val item: NewsFeedVideo,
        private val remoteLogger: RemoteLogger,
        private val onClickListener: FeedItemListener) : FeedItem(stringResources, item) {

    /**
     * An empty videoUrl means no video; isVideoEnabled and hidesVideo are always opposite values
     * of this flag.
     */
    private val hasVideo = item.videoUrl.isNotEmpty()
    val isVideoEnabled = hasVideo
    val hidesVideo = hasVideo.not()
    val title = item.topMessage?.parseAsHtml()
    val hasTitle = !title.isNullOrEmpty()
    val subtitle = item.bottomMessage?.parseAsHtml()
    val hasSubtitle = !subtitle.isNullOrEmpty()
    val body = item.buttonText?.parseAsHtml()
    val hasBody = !body.isNullOrEmpty()
    val url = item.imageUrl

    fun onItemClick() {
        remoteLogger.logItemClick(item.id)
        onClickListener.onItemClick(item.externalUrl)
    }

    fun onVideoClick() {
        // Without a video a tap logs nothing and calls no listener.
        if (hasVideo) {
            remoteLogger.logVideoClick(item.id)
            onClickListener.onLinkClick(item.videoUrl)
        }

    }

    /**
     * Adds equality of the video objects on top of the base match.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
            other is RichFeedItem && super.isSameItemAs(other) && other.item == item

}
