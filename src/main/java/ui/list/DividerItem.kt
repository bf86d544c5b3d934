/*
 * A list entry holding only a showDivider flag: any two dividers count as the same content, but as
 * the same item only when their flags match.
 */
package ui.list

import app.menu2.DiffItem

class DividerItem(val showDivider: Boolean = true): DiffItem
{
    override fun isSameItemAs(other: DiffItem): Boolean
    {
        return other is DividerItem && showDivider == other.showDivider
    }

    override fun hasSameContentAs(other: DiffItem): Boolean
    {
        return other is DividerItem
    }
}
