package app.binding

import ro.quarevio.store.R

/**
 * Plural texts of the shopping lists overview.
 */
object PluralRes {
    @JvmField val itemsCount = R.plurals.shopping_list_items_count
}
