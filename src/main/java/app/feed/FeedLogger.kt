/*
 * Extension functions that send INFO-level remote log events for feed item clicks and video
 * clicks, both tagged "feed" and carrying the item id as feed_id.
 */
package app.feed

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger


internal fun RemoteLogger.logItemClick(itemId: String) {
    log {
        eventId(TAG, "item", "clicked")
        level(RemoteLog.Level.INFO)
        message("Feed item clicked")
        extraProperty("feed_id", itemId)
    }
}

internal fun RemoteLogger.logVideoClick(itemId: String) {
    log {
        eventId(TAG, "item", "video.clicked")
        level(RemoteLog.Level.INFO)
        message("Feed item video clicked")
        extraProperty("feed_id", itemId)
    }
}

private const val TAG = "feed"
