/*
 * Wraps a shopping list category as a diffable item identified by the category id.
 */
package app.form

import android.graphics.Color
import app.extensions.parseColorOrNull
import app.menu2.DiffItem
import app.menu2.IdentifiableItem
import app.shoppinglist.model.ShoppingListCategory

class CategoryItem(shoppingListCategory: ShoppingListCategory) : IdentifiableItem {
    override val id: Long = shoppingListCategory.id
    val categoryKey: Long = shoppingListCategory.id
    /**
     * If parseColorOrNull yields null, the item shows black.
     */
    val color: Int = shoppingListCategory.color.parseColorOrNull() ?: Color.BLACK
    val name: String = shoppingListCategory.name

    /**
     * Only ids are compared, so a renamed category still counts as the same item.
     */
    override fun isSameItemAs(other: DiffItem) = other is CategoryItem && other.id == id
}
