package ui.items

import app.menu.MenuHeader
import app.menu2.DiffItem

/**
 * A diff item that can be identified by an `id`
 *
 * @property item the item represented by this diff item.
 */
class IdDiffItem(
    private val item: MenuHeader
) : DiffItem {

    val id: Int = item.title

    override fun isSameItemAs(other: DiffItem): Boolean {
        // Two items are the same item when they wrap equal headers; their content matches when the
        // header ids match.
        return (other as? IdDiffItem)?.item == this.item
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is IdDiffItem && this.item.id == other.item.id
    }
}
