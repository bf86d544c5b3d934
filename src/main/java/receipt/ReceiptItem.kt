/*
 * Value type for one receipt: id, store, Amount and zoned purchase time.
 */
package receipt

import money.Amount
import org.threeten.bp.ZonedDateTime

data class ReceiptItem(
    val id: String,
    val storeName: String,
    val amount: Amount,
    val purchaseTimestamp: ZonedDateTime
)
