package resources

import app.menu.model.TrackingPage

/**
 * The tracked pages of the bonus details screen: an account statement item or a partner bonus item.
 */
class BonusTracking private constructor() {

    fun statementsPage() = TrackingPage("bonus_statement_details", "Bonus transaktion")

    fun itemPage() = TrackingPage("bonus_item_details", "Partner bonus transaktion")

    companion object {
        @JvmField val instance = BonusTracking()
    }
}
