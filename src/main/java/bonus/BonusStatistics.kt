/*
 * Immutable summary holding amounts grouped by type and by month, plus a total.
 */
package bonus

import money.Amount

data class BonusStatistics(
    val byType: List<BonusByType>,
    val byMonth: List<BonusByMonth>,
    val totalAmount: Amount,
)
