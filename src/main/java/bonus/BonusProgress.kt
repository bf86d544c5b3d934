/*
 * Immutable pair of amounts: a current amount and its limit.
 */
package bonus

import money.Amount

data class BonusProgress(
    val amount: Amount,
    val limit: Amount,
)
