package res

import ro.quarevio.store.R

/**
 * Result texts after adding items.
 */
object ResultStrings {
    @JvmField val itemsAdded = R.plurals.shopping_list_items_added
}
