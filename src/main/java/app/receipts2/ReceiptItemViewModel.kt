/*
 * Adapts a ReceiptItem into a list row: store name as title, amount as progress, long-formatted
 * purchase time as description; reload hands the receipt to the click callback.
 */
package app.receipts2

import app.display.DateFormats
import app.listing.ListItem
import app.listitems.DatedItem
import org.threeten.bp.LocalDate
import receipt.ReceiptItem

class ReceiptItemViewModel(private val receipt: ReceiptItem,
                           private val onClick: (ReceiptItem) -> Unit) : ListItem(), DatedItem {

    override val id: String = receipt.id
    override val title: String = receipt.storeName
    override val subtitle: String = ""
    override val progress: Float = receipt.amount.value
    override val description: String = DateFormats.dateTimeLong.format(receipt.purchaseTimestamp)
    /**
     * Computed on every access from the purchase timestamp, unlike the other fields.
     */
    override val date: LocalDate
        get() = receipt.purchaseTimestamp.toLocalDate()

    override fun reload() {
        onClick(receipt)
    }
}
