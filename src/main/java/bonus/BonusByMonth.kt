/*
 * Immutable record tying an instant in time to a percentage and an amount.
 */
package bonus

import money.Amount
import org.threeten.bp.Instant

data class BonusByMonth(
    val date: Instant,
    val percentage: Float,
    val amount: Amount,
)
