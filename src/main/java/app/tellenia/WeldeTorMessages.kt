package app.tellenia

import ro.quarevio.store.R

/**
 * Tab titles and empty texts of the stamp cards overview.
 */
object WeldeTorMessages {
    @JvmField val activeTabTitle = R.string.stamp_card_tab_active
    @JvmField val newTabTitle = R.string.stamp_card_tab_new
    @JvmField val activeTabEmptyMessage = R.string.stamp_card_active_empty
    @JvmField val newTabEmptyMessage = R.string.stamp_card_new_empty
}
