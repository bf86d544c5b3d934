/*
 * Gap from the progress amount up to its limit, which is negative once the amount passes the
 * limit.
 */
package app.bonus.ui

import bonus.BonusProgress

val BonusProgress.difference: Float get() = limit.value - amount.value
