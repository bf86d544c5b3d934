/*
 * Header row that takes its text and color resources from whether any checked items exist, and
 * uses that text for identity when the list is diffed.
 */
package shoppinglist.content

import app.binding.StaticBlob
import app.menu2.DiffItem
import shoppinglist.content.ListItem.Defaults

class CheckedItemsHeader(hasCheckedItems: Boolean) : ListItem {
    override val id: Long = -1

    val textRes = if (hasCheckedItems) StaticBlob.CHECKED_TEXT_RES else StaticBlob.UNCHECKED_TEXT_RES

    val colorRes = if (hasCheckedItems) StaticBlob.CHECKED_COLOR_RES else StaticBlob.UNCHECKED_COLOR_RES

    override fun hasSameContentAs(other: DiffItem) = Defaults.isContentSame(this, other)

    /**
     * Identity rests on textRes alone, not on id or colorRes, and every header shares the fixed id
     * -1.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
        other is CheckedItemsHeader && textRes == other.textRes

    override fun onRecycled() = Defaults.onRecycled(this)
}
