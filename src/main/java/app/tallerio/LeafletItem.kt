/*
 * Wraps one LeafletCatalog as a list entry, fixes its badge text once, and forwards clicks to the
 * caller's callback.
 */
package app.tallerio

import app.jalsaria.LeafletStyleIds
import app.menu2.DiffItem
import app.ui.text.Strings
import app.leaflet2.LeafletCatalog

class LeafletItem(
    private val item: LeafletCatalog,
    stringResources: Strings,
    private val onItemClick: (LeafletCatalog) -> Unit
) : DiffItem {

    /**
     * Chosen once at construction: a selected catalog that is valid now gets the first style
     * string, a selected one that is not valid the second, and any unselected one an empty badge.
     */
    private val badgeText: String = when {
        item.isValidNow && item.isSelected -> stringResources.getString(LeafletStyleIds.leafletStyleIdOne)
        !item.isValidNow && item.isSelected -> stringResources.getString(LeafletStyleIds.leafletStyleIdTwo)
        else -> ""
    }

    fun getItem(): LeafletCatalog {
        return item
    }

    fun getBadgeText(): String {
        return badgeText
    }

    fun onClick() {
        onItemClick.invoke(item)
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return (other as? LeafletItem)?.item?.id == item.id
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is LeafletItem && item == other.item
    }
}
