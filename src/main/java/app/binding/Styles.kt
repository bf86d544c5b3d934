package app.binding

import ro.quarevio.store.R

/**
 * Text appearance and destructive colour of the shopping list menu.
 */
object Styles {
    @JvmField val menuItem = R.style.ShoppingListMenuItem
    @JvmField val destructive = R.color.shopping_list_destructive
}
