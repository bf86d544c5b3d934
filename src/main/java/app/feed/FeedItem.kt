/*
 * Base for feed rows that turns a NewsFeedItem into display text: a published-date label and the
 * title parsed from HTML, both computed once at construction. Subclasses add their own fields and
 * click handling, and narrow isSameItemAs with an extra check on their own item.
 */
package app.feed

import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.parseAsHtml
import app.display.DateFormats
import app.extensions.isSameZonedDay
import app.extensions.isTodayZoned
import app.extensions.nowZoned
import app.extensions.toZonedDateTime
import app.menu2.DiffItem
import app.newsfeed2.NewsFeedItem
import app.resources.ResourceStringIds
import app.ui.text.Strings
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

abstract class FeedItem(private val stringResources: Strings, private val item: NewsFeedItem) : DiffItem {

    /**
     * Fixed at construction, so a label built before midnight keeps its "today" wording until the
     * item is rebuilt.
     */
    val publishedLabel: String = formatPublishedDate(item.publishDate)
    val content: Spanned = item.title.parseAsHtml()

    private fun formatPublishedDate(publishedDate: Instant): String =
            with(publishedDate.toZonedDateTime()) {
                val now = nowZoned()
                when {
                    // Today is checked before yesterday; anything older, say three days back,
                    // falls through to the day, abbreviated month and time pattern.
                    isTodayZoned() -> formatWithResource(ResourceStringIds.today_at, this)
                    isSameZonedDay(now.minusDays(1)) ->
                        formatWithResource(ResourceStringIds.yesterday_at, this)
                    else -> PUBLISHED_DATE_FORMATTER.format(this)
                }
            }

    /**
     * Fills the given string resource with the time of day formatted by DateFormats.time.
     */
    private fun formatWithResource(
            @StringRes stringId: Int,
            localPublishedDate: LocalDateTime) =
            stringResources.getString(
                    stringId,
                    DateFormats.time.format(localPublishedDate))

    /**
     * Matches only when id, feed type, publish date and title all agree.
     */
    override fun isSameItemAs(other: DiffItem) = other is FeedItem && other.item.id == item.id &&
            other.item.feedType == item.feedType &&
            other.item.publishDate == item.publishDate &&
            other.item.title == item.title

    /**
     * Content equality rests on the id alone.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean = other is FeedItem && item.id == other.item.id

    companion object {
        private val PUBLISHED_DATE_FORMATTER = DateFormats.createFormatter("dd. MMM HH:mm")
    }
}
