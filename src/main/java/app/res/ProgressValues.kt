package app.res

import bonus.BonusProgress

/** Values shown on the bonus progress card. */
object ProgressValues {

    /** Points still missing to the limit, never below 0. */
    fun remainingPoints(progress: BonusProgress): Int =
        (progress.limit.value - progress.amount.value).toInt().coerceAtLeast(0)
}
