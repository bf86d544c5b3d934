/*
 * Common row type for the shopping list adapter: it adds a recycle hook to IdentifiableItem and
 * provides defaults that implementers delegate to.
 */
package shoppinglist.content

import app.menu2.DiffItem
import app.menu2.IdentifiableItem

interface ListItem : IdentifiableItem {
    fun onRecycled()

    object Defaults {
        /**
         * Same as [IdentifiableItem.Ids.sameId]
         */
        fun isContentSame(item: ListItem, other: DiffItem) =
            IdentifiableItem.Ids.sameId(item, other)

        /**
         * Do nothing by default
         */
        fun onRecycled(item: ListItem) {
        }
    }
}
