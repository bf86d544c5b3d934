package app.binding

import ro.quarevio.store.R

/**
 * Text colours of checked and unchecked shopping list items.
 */
object ItemColors {
    @JvmField val CHECKED = R.color.shopping_list_item_checked
    @JvmField val UNCHECKED = R.color.shopping_list_item_unchecked
}
