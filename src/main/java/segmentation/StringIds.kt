/*
 * @JvmField exposes each id as a static field, so Java reads it directly without going through
 * INSTANCE.
 */
package segmentation

import ro.quarevio.store.R

/** Strings of the bonus segmentation overview (res/values/strings_part08_overview.xml). */
object StringIds {
    @JvmField val bonusBalanceTitle = R.string.bonus_segmentation_balance_title
    @JvmField val bonusHistoryButton = R.string.bonus_segmentation_history_button
    @JvmField val benefitsTitle = R.string.bonus_segmentation_benefits_title
}
