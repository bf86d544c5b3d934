/*
 * Fixed placeholder row; every instance has id -1, so all match.
 */
package app.search

import app.menu2.DiffItem

class NewItemSuggestion : ShoppingListItem {
    override val id = -1L

    override fun isSameItemAs(other: DiffItem) = other is NewItemSuggestion && other.id == id
}
