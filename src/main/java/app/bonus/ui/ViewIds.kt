package app.bonus.ui

import ro.quarevio.store.R

/**
 * Navigation ids of the bonus graph (res/xml/dashboard_nav_graph.xml, bonusNavGraph), named as
 * BonusDirections reads them, and the views that the bonus binding adapters look up.
 */
object ViewIds {
    @JvmField val bonusOverviewAction = R.id.bonusOverviewAction
    @JvmField val bonusDetailsAction = R.id.bonusDetailsAction
    @JvmField val bonusTransactionsAction = R.id.bonusTransactionsAction
    @JvmField val partnerBonusDetailsAction = R.id.partnerBonusDetailsAction
    @JvmField val bonusProgressInfoAction = R.id.bonusProgressInfoAction
    @JvmField val bonusImage = R.id.bonusImage
    @JvmField val bonusProgress = R.id.bonusProgress
}
