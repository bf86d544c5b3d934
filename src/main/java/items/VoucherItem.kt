/*
 * Voucher row data: the same-item check compares id, title and image URL, the content check only
 * id, and neither looks at onClick.
 */
package items

import app.menu2.DiffItem

class VoucherItem(
    private val id: Long,
    val title: String,
    val imageUrl: String,
    val onClick: () -> Unit,
) : DiffItem {

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is VoucherItem &&
            other.id == id &&
            other.title == title &&
            other.imageUrl == imageUrl
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is VoucherItem && other.id == id
    }
}
