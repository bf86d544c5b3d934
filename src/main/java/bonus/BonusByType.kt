/*
 * Immutable record of one type code with display name, percentage and amount.
 */
package bonus

import money.Amount

data class BonusByType(
    val bonusType: String,
    val bonusTypeDisplayName: String,
    val percentage: Float,
    val amount: Amount,
)
