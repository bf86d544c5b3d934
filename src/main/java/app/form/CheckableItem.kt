/*
 * Diffable wrapper for a shopping list unit and its enabled flag.
 */
package app.form

import app.menu2.DiffItem
import app.menu2.IdentifiableItem
import app.shoppinglist.model.ShoppingListUnit

class CheckableItem(item: ShoppingListUnit, val enabled: Boolean) : IdentifiableItem {

    val key = item.name

    /**
     * Equal unit names give equal ids.
     */
    override val id = item.name.hashCode().toLong()

    override fun isSameItemAs(other: DiffItem) = other is CheckableItem && other.id == id
}
