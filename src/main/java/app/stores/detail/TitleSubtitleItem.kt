package app.stores.detail

import app.menu2.DiffItem

/**
 * A row of the store details' opening hours (opening_hours_item, TitleSubtitleBinding): its title
 * and its subtitle.
 */
data class TitleSubtitleItem(
    val title: String,
    val subtitle: String,
) : DiffItem {
    override fun isSameItemAs(other: DiffItem): Boolean = other is TitleSubtitleItem && other.title == title
}
