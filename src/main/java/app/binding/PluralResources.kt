package app.binding

import ro.quarevio.store.R

/**
 * Plural titles of the shopping list limit errors.
 */
object PluralResources {
    @JvmField val maxItemsExceededPrimary = R.plurals.shopping_list_max_items_title
    @JvmField val maxListsExceededPrimary = R.plurals.shopping_list_max_lists_title
}
