/*
 * A row holding a label and a resource id. Identity compares both fields, while any two
 * LabeledItems count as having the same content.
 */
package app.items

import app.menu2.DiffItem

class LabeledItem(
    val label: String,
    val resId: Int
) : DiffItem {
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is LabeledItem && label == other.label && resId == other.resId
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is LabeledItem
    }
}
