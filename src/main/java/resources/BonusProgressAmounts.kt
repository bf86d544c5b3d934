package resources

import bonus.BonusProgress

/** Amounts that the bonus progress card shows. */
object BonusProgressAmounts {

    /** What is still missing to the progress' limit (none once it is reached). */
    fun missingAmount(bonusProgress: BonusProgress): Float =
        maxOf(0f, bonusProgress.limit.value - bonusProgress.amount.value)
}
