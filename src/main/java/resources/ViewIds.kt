package resources

import ro.quarevio.store.R

/** View ids of the bonus summary view (bonus_summary_view), named as BonusSummaryView reads them. */
object ViewIds {
    @JvmField val bonusSummaryIcon = R.id.bonusSummaryIcon
    @JvmField val bonusSummaryText = R.id.bonusSummaryText
    @JvmField val bonusSummaryBalance = R.id.bonusSummaryBalance
}
