/*
 * Receives clicks from feed rows: an optional item URL or a link URL.
 */
package app.feed

interface FeedItemListener {

    fun onItemClick(url: String?)

    fun onLinkClick(url: String)
}
