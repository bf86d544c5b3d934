/*
 * Each call builds a new analytics event for one credit card user action.
 */
package paymentsettings

import app.menu.model.AnalyticsEvent

object CreditCardAnalytics {

    fun addCardClickedEvent() = AnalyticsEvent("add_card_clicked")

    fun cardAddedEvent() = AnalyticsEvent("card_added")

    fun removeCardClickedEvent() = AnalyticsEvent("remove_card_clicked")

}
