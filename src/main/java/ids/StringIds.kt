package ids

import ro.quarevio.store.R

/**
 * Texts of the store info window of the map.
 */
object StringIds {
    @JvmField val showMore = R.string.store_info_show_more
    @JvmField val storeSummaryClosed = R.string.store_summary_closed
    @JvmField val storeSummaryOpen = R.string.store_summary_open
}
