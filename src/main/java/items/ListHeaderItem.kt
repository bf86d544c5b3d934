/*
 * Header row with a title and a voucher list; any two headers are the same item, and their content
 * matches only on equal lists.
 */
package items

import app.menu2.DiffItem

class ListHeaderItem(
    val title: String,
    val items: List<VoucherItem>,
): DiffItem {

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is ListHeaderItem
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ListHeaderItem && other.items == items
    }
}
