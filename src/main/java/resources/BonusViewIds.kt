package resources

import ro.quarevio.store.R

/**
 * Layout ids of the bonus screens, named as the bonus fragments read them.
 */
object BonusViewIds {
    @JvmField val progressInfo = R.layout.bonus_progress_info_fragment
    @JvmField val bonusProgressInfoFragment = R.layout.bonus_progress_info_fragment
    @JvmField val details = R.layout.statement_details_screen
    @JvmField val accountHistory = R.layout.bonus_history_screen
    @JvmField val summary = R.layout.bonus_summary_view
}
