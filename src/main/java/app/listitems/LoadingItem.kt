/*
 * A singleton row placed at the end of a paged list while more pages may follow.
 */
package app.listitems

import app.menu2.DiffItem

object LoadingItem : DiffItem {
    override fun isSameItemAs(other: DiffItem): Boolean {
        return true
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is LoadingItem
    }
}
