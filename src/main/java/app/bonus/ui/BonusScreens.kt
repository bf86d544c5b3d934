/*
 * Defines the tracking pages for the bonus screens. Each page is built from a snake_case key and a
 * label, and the freemium overview and partner lists have entries of their own.
 */
package app.bonus.ui

import app.menu.model.TrackingPage

object BonusScreens {
    val bonusOverview = TrackingPage("bonus_overview", "Medlemskonto")
    val bonusOverviewFreemium = TrackingPage("bonus_overview_freemium", "Medlemskonto Freemium")
    val bonusTransactionsList = TrackingPage("bonus_transactions_list", "Min bonus")
    val bonusTransactionDetails = TrackingPage("bonus_transaction_details", "Bonus detaljer")
    val partnerBonusTransactionsList = TrackingPage("partner_bonus_transactions_list", "Partner Bonus på vej")
    val partnerBonusTransactionDetails = TrackingPage("partner_bonus_transaction_details", "Partner Bonus detaljer")
}
