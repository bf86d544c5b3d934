/*
 * Wraps a ShoppingListCategory as a list row by copying its id and name and parsing its color
 * string.
 */
package shoppinglist.content

import android.graphics.Color
import app.extensions.parseColorOrNull
import app.menu2.DiffItem
import shoppinglist.content.ListItem.Defaults
import app.shoppinglist.model.ShoppingListCategory

class ListItemModel(
    shoppingListItem: ShoppingListCategory
) : ListItem {
    private val item = shoppingListItem

    override val id: Long = shoppingListItem.id

    val name: String = shoppingListItem.name

    /**
     * A null color, or one that parseColorOrNull returns null for, falls back to Color.BLACK.
     */
    val color: Int = shoppingListItem.color?.parseColorOrNull() ?: Color.BLACK

    override fun hasSameContentAs(other: DiffItem) = Defaults.isContentSame(this, other)

    /**
     * Identity also requires the same name, so a renamed category with the same id counts as a
     * different item.
     */
    override fun isSameItemAs(other: DiffItem): Boolean =
        other is ListItemModel && id == other.id && name == other.name

    override fun onRecycled() = Defaults.onRecycled(this)
}
