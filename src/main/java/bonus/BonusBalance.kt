/*
 * Immutable value pairing a bonus balance with an optional partner balance.
 */
package bonus

import money.Amount

data class BonusBalance(
    val balance: Amount,
    val partnerBalance: Amount?,
)
