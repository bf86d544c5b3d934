/*
 * Immutable record of one bonus transaction: amount, creation instant, type, state and display
 * strings.
 */
package bonus

import com.ixtafen.bonus.domain.BonusTransactionState
import com.ixtafen.bonus.domain.BonusTransactionType
import money.Amount
import org.threeten.bp.Instant

/**
 * Generated equals compares every field, so two items sharing an id but differing elsewhere are
 * unequal; transactionId, detailsDisplayName and receiptId may be null.
 */
data class BonusStatementItem(
    val id: Long,
    val uniqueId: String,
    val transactionId: Long?,
    val title: String,
    val createdAt: Instant,
    val amount: Amount,
    val type: BonusTransactionType,
    val typeDisplayName: String,
    val state: BonusTransactionState,
    val stateDisplayName: String,
    val fromDisplayName: String,
    val toDisplayName: String,
    val detailsDisplayName: String?,
    val receiptId: String?,
)
