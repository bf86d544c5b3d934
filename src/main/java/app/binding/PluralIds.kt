package app.binding

import ro.quarevio.store.R

/**
 * Plural texts of the share screen.
 */
object PluralIds {
    @JvmField val shoppingListSubscribers = R.plurals.shopping_list_subscribers
}
