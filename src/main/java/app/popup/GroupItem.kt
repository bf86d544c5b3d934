/*
 * Holds several Toggleable entries in one row; two groups are compared by pairing their entries in
 * order and asking each pair.
 */
package app.popup

import app.menu2.DiffItem

class GroupItem : BaseItem() {

    lateinit var items: List<Toggleable>

   override fun isSameItemAs(other: DiffItem): Boolean {
        return other is GroupItem && (items zip other.items).all { (a, b) -> a.isSameItemAs(b) }
    }

    /**
     * Sizes are compared first because zip stops at the end of the shorter list.
     */
    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is GroupItem && items.size == other.items.size &&
                (items zip other.items).all { (a, b) -> a.hasSameContentAs(b) }
    }
}
