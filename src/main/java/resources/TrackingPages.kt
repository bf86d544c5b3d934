/*
 * Each call builds a new TrackingPage from two fixed strings: a snake_case one and a readable
 * label.
 */
package resources

import app.menu.model.TrackingPage

/**
 * The tracked pages of the bonus screens.
 */
object TrackingPages {
    object Pages {
        /**
         * overview and freemium share the label "Bonus" and differ only in their first string.
         */
        fun overview() = TrackingPage("bonus_overview", "Bonus")
        fun freemium() = TrackingPage("bonus_freemium", "Bonus")
        fun accountHistory() = TrackingPage("bonus_account_history", "Bonus historik")
        fun partnerHistory() = TrackingPage("bonus_partner_history", "Partner bonus historik")
    }
}
