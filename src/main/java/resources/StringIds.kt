/*
 * String and plural ids for the bonus overview and its progress card, held as @JvmField ints for
 * Java readers.
 */
package resources

import ro.quarevio.store.R

/** Strings of the bonus overview and its progress card (res/values/strings_part08_overview.xml). */
object StringIds {
    /**
     * This is a plurals id, so a reader must resolve it with a quantity (getQuantityString) rather
     * than getString.
     */
    @JvmField val bonusMonths = R.plurals.bonus_overview_months
    @JvmField val bonusSummaryText = R.string.bonus_overview_summary
    @JvmField val partnerBonusSummaryText = R.string.bonus_overview_partner_summary
    @JvmField val noBonusText = R.string.bonus_progress_no_bonus
    @JvmField val bonusStartText = R.string.bonus_progress_start
    @JvmField val remainingShortText = R.string.bonus_progress_remaining_short
    @JvmField val remainingLongText = R.string.bonus_progress_remaining_long
    @JvmField val bonusCompleteText = R.string.bonus_progress_complete
}
